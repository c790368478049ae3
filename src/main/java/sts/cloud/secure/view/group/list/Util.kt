/*
 * Alert checks on a group summary; a missing alert bundle counts as no alerts, so both return
 * false.
 */
package sts.cloud.secure.view.group.list

import sts.cloud.secure.data.model.Alert
import sts.cloud.secure.data.model.Group

fun Group.Summary.hasAlert() = alertBundle?.alerts.orEmpty().any(Alert::isHighPriority)

fun Group.Summary.needsAttending() = alertBundle?.alerts.orEmpty().any {
    it in listOf(Alert.OFFLINE, Alert.BATTERY_CRITICAL, Alert.BATTERY_LOW)
}
