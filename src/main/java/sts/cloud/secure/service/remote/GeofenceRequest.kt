/*
 * Geofence body with the center latitude and longitude as Doubles and a whole-number radius in
 * meters, each sent under a geofence_ JSON key.
 */
package sts.cloud.secure.service.remote

import com.squareup.moshi.Json

data class GeofenceRequest(
    @Json(name = "geofence_center_latitude") val geofenceLatitude: Double,
    @Json(name = "geofence_center_longitude") val geofenceLongitude: Double,
    @Json(name = "geofence_radius_meters") val geofenceRadius: Int
)
