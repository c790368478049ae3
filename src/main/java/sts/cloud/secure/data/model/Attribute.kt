/*
 * Turns one state entry map into a typed Attribute. The subclass is chosen by the string under
 * "key". The payload is read from "value", or for location from lat, long, addressString and
 * events. Anything unrecognised becomes Unknown holding the raw map.
 */
package sts.cloud.secure.data.model

import org.joda.time.DateTime

sealed class Attribute {

    companion object {

        /**
         * The first matching branch wins. For example, {"key": "motion", "value": false} fails
         * stateIs, matches no later type and so becomes Unknown.
         */
        fun fromEntry(entry: Map<String, Any?>, time: DateTime): Attribute = when {
            // A missing or non-Boolean value yields DoorState(false) rather than failing.
            entry[typeKey] == typeOpen -> DoorState(entry[singleValueKey] as? Boolean ?: false)
            entry.stateIs(typeMotion) -> Motion
            entry.stateIs(typeShock) -> Shock
            entry[typeKey] == typeOnline -> ConnectionStatus(entry[singleValueKey] as? Boolean ?: false)
            // This throws if value is missing or not a String, or if it is not an exact
            // BatteryLevel name such as "Low".
            entry[typeKey] == typeBatteryLevel -> Battery(BatteryLevel.valueOf(entry[singleValueKey] as String))
            // The lat and long casts throw when either is missing or not a Double. The address and
            // events fall back to empty.
            entry[typeKey] == typeLocation -> Location(
                lat = entry[latitudeKey] as Double,
                long = entry[longitudeKey] as Double,
                addressString = entry[addressKey] as? String ?: "",
                events = entry[eventsKey] as? List<String> ?: emptyList(),
                time = time
            )
            entry[typeKey] == typeConfigured -> ConfigurationState(entry[singleValueKey] as? Boolean ?: false)
            // A value matching no ConfigMessage rawValue makes getByValue throw.
            entry[typeKey] == typeConfigurationStage -> ConfigurationStage(
                ConfigMessage.getByValue(entry[singleValueKey] as? String ?: "")
            )
            else -> Unknown(entry)
        }

        /**
         * The value is compared by equality, so only Boolean true counts, not the string "true".
         */
        private fun Map<String, Any?>.stateIs(expectedKey: String, expectedValue: Boolean = true): Boolean = this[typeKey] == expectedKey && this[singleValueKey] == expectedValue

        private const val eventsKey = "events"
        private const val typeKey = "key"
        private const val singleValueKey = "value"
        private const val typeOnline = "online"
        private const val typeMotion = "motion"
        private const val typeShock = "shock"
        private const val typeOpen = "open"
        private const val typeBatteryLevel = "battery_level"
        private const val typeLocation = "location"
        private const val typeConfigured = "configured"
        private const val typeConfigurationStage = "configuration_stage"
        private const val latitudeKey = "lat"
        private const val longitudeKey = "long"
        private const val addressKey = "addressString"
    }
}
