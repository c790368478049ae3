/*
 * Maps raw device type strings to enum constants.
 */
package sts.cloud.secure.data.model

enum class DeviceType(val rawValue: String) {
    S1000("Atf.Wpir"),
    Magnetometer("Atf.Magnetometer"),
    Tracker("Atf.Tracker"),
    Unknown("Unknown");

    companion object {
        /**
         * Unlike Device.deviceType, this throws when no constant matches.
         */
        fun getByValue(value: String) = values().first { it.rawValue == value }
    }
}
