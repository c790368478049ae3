/*
 * Device configuration read by Moshi from snake_case JSON names. The heartbeat period is non-null,
 * while all geofence fields are nullable.
 */
package sts.cloud.secure.data.model

import com.squareup.moshi.Json

data class Configuration(
    @Json(name = "heartbeat_period") val heartbeatPeriod: Int,
    @Json(name = "geofence_center_latitude") val geofenceLatitude: Double?,
    @Json(name = "geofence_center_longitude") val geofenceLongitude: Double?,
    @Json(name = "geofence_radius_meters") val geofenceRadius: Int?
)
