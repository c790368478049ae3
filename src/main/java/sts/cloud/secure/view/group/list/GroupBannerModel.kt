/*
 * Turns a group summary into the banner for its list row: a level from the group's alerts plus the
 * alert bundle's time, shown as elapsed time.
 */
package sts.cloud.secure.view.group.list

import org.joda.time.DateTime
import sts.cloud.secure.data.model.Group
import sts.cloud.secure.logic.DateParser

data class GroupBannerModel(
    val bannerLevel: GroupBannerLevel = GroupBannerLevel.OK,
    val alertTime: DateTime? = null
) {

    /**
     * Gives an empty string when there is no alert time, so the layout can bind it without a null
     * check.
     */
    fun formatAlertTime() = alertTime?.let(DateParser::formatElapsed).orEmpty()

    companion object {
        fun fromGroup(group: Group.Summary): GroupBannerModel {
            val needsAttending = group.needsAttending()
            val hasAlert = group.hasAlert()

            return GroupBannerModel(
                bannerLevel = when {
                    hasAlert && needsAttending -> GroupBannerLevel.ALERT_AND_NEEDS_ATTENTION
                    hasAlert -> GroupBannerLevel.ALERT
                    needsAttending -> GroupBannerLevel.NEEDS_ATTENTION
                    else -> GroupBannerLevel.OK
                },
                alertTime = group.alertBundle?.time
            )
        }
    }
}
