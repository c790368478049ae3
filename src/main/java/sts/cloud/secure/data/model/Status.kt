/*
 * Holds a status snapshot read from JSON: raw state entries, an optional alert and battery level.
 */
package sts.cloud.secure.data.model

import com.squareup.moshi.Json
import org.joda.time.DateTime

import java.io.Serializable

data class Status(
        @Json(name="last_updated")
        val lastUpdated: DateTime,
        val state: List<Map<String, Any>>,
        @Json(name="alert")
        val alertBundle: AlertBundle?,
        @Json(name="battery_percentage")
        val batteryPercentage: Int
) : Serializable {
    /**
     * Recomputed on each access, passing every entry the snapshot's lastUpdated.
     */
    val attributes get() = state.map { Attribute.fromEntry(it, lastUpdated) }
}
