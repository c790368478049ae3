/*
 * Alert kinds, each tied to the string the remote side sends, of which five count as high
 * priority.
 */
package sts.cloud.secure.data.model

enum class Alert(val remoteName: String) {
    OFFLINE("offline"),
    MOTION("motion"),
    SHOCK("shock"),
    OPEN("open"),
    CLOSED("closed"),
    LOCATION("location"),
    BATTERY_LOW("low_battery"),
    BATTERY_CRITICAL("critical_battery");

    /**
     * This checks membership in highPriorityList, so OFFLINE and both battery alerts return false.
     */
    val isHighPriority
        get() = Alert.highPriorityList.contains(this)

    companion object {
        val highPriorityList = listOf(MOTION, SHOCK, OPEN, CLOSED, LOCATION)
    }
}
