/*
 * Parcelable location attribute that holds optional coordinates, an address, a time and event
 * names, with helpers for alert checks and map intents.
 */
package sts.cloud.secure.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.joda.time.DateTime

@Parcelize
data class Location(val lat: Double?, val long: Double?, val addressString: String, val time: DateTime, val events: List<String> = emptyList()) : Attribute(), Parcelable {

    /**
     * Returns the address string, or "Unknown location" if it is blank.
     */
    val nonEmptyAddressString: String get() {
        return if (addressString.trim() == "") "Unknown location"
        else addressString
    }

    /**
     * True when events contains the LOCATION category's raw value, "location".
     */
    val isWithAlert get() = events.contains(NotificationCategory.LOCATION.rawValue)

    /**
     * Builds a geo URI such as geo:1.0,2.0?q=1.0,2.0(Home), using the unmodified addressString.
     */
    fun toMapIntentStr() = "$MAP_PREFIX$lat,$long?q=$lat,$long($addressString)"

    companion object {
        private const val MAP_PREFIX = "geo:"
    }
}
