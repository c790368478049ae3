/*
 * Lists, per configuration flow, the ordered states the tracker setup screen steps through. The
 * getter builds a new list on each read; Configure runs six states, while Reconfigure runs three
 * and skips the location and safe zone steps.
 */
package sts.cloud.secure.view.device.config.tracker

enum class ConfigTrackerFlowType {
    Configure,
    Reconfigure;

    val chronology: List<ConfigTrackerState>
        get() = when (this) {
            Configure -> listOf(
                ConfigTrackerState.StartConfiguration,
                ConfigTrackerState.SetHeartbeat,
                ConfigTrackerState.SearchingLocation,
                ConfigTrackerState.LocationConfigured,
                ConfigTrackerState.SetSafeZone,
                ConfigTrackerState.Configured
            )

            Reconfigure -> listOf(
                ConfigTrackerState.StartReconfiguration,
                ConfigTrackerState.SetHeartbeat,
                ConfigTrackerState.Reconfigured
            )
        }
}
