/*
 * Wraps a heartbeat interval in minutes, offers the selectable intervals from 15 minutes to 1440,
 * with 240 as the default, and formats an interval as a label.
 */
package sts.cloud.secure.view.device.config.tracker

class HeartbeatPeriodModel(val minutes: Int) {
    fun formatDuration(): String {
        // From 60 minutes up, the label uses whole hours by integer division, so 480 gives "8
        // hours". The 15 and 30 entries stay in minutes.
        return if (minutes == 1) {
            "$minutes minute"
        } else if (minutes < 60) {
            "$minutes minutes"
        } else if (minutes == 60) {
            "${minutes / 60} hour"
        } else if (minutes > 60) {
            "${minutes / 60} hours"
        } else {
           ""
        }
    }

    companion object {
        val periods: List<HeartbeatPeriodModel> = listOf(
            HeartbeatPeriodModel(15),
            HeartbeatPeriodModel(30),
            HeartbeatPeriodModel(60),
            HeartbeatPeriodModel(120),
            HeartbeatPeriodModel(240),
            HeartbeatPeriodModel(480),
            HeartbeatPeriodModel(720),
            HeartbeatPeriodModel(1440)
        )

        /**
         * This is its own instance, separate from the matching entry in periods. Without an equals
         * override, comparing the two by equality gives false.
         */
        val defaultPeriod = HeartbeatPeriodModel(240)
    }
}
