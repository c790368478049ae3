/*
 * Notification categories, each paired with its lowercase raw string value.
 */
package sts.cloud.secure.data.model

enum class NotificationCategory(val rawValue: String) {
    CONFIG("config"),
    ALERT("alert"),
    STATUS("status"),
    LOCATION("location"),
    UNKNOWN("unknown")
}
