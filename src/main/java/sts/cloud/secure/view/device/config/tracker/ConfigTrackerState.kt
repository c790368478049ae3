/*
 * Models the tracker configuration steps as parcelable singleton states, so a current step can be
 * written to a Parcel. nextState moves a state forward through the ordered chronology list of a
 * given ConfigTrackerFlowType, and the two final states stay put.
 */
package sts.cloud.secure.view.device.config.tracker

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class ConfigTrackerState(): Parcelable {

    @Parcelize
    object StartConfiguration: ConfigTrackerState()

    @Parcelize
    object SetHeartbeat: ConfigTrackerState()

    @Parcelize
    object SearchingLocation: ConfigTrackerState()

    @Parcelize
    object LocationConfigured: ConfigTrackerState()

    @Parcelize
    object SetSafeZone: ConfigTrackerState()

    @Parcelize
    object Configured: ConfigTrackerState()

    @Parcelize
    object StartReconfiguration: ConfigTrackerState()

    @Parcelize
    object Reconfigured: ConfigTrackerState()

    // Final states stay where they are; any other state advances to the next one in the flow's chronology.
    fun nextState(flowType: ConfigTrackerFlowType): ConfigTrackerState {
        if(this == Configured || this == Reconfigured) return this

        /**
         * indexOf compares by equality, which for these objects means identity. A state that is
         * absent from the chronology gives -1, so the lookup below returns the chronology's first
         * entry.
         */
        val currentIndex = flowType.chronology.indexOf(this)

        return flowType.chronology[currentIndex + 1]
    }
}
