/*
 * Request body for creating a device, with both fields mapped to snake_case JSON keys.
 */
package sts.cloud.secure.service.remote

import com.squareup.moshi.Json

data class CreateDeviceRequest(
    @Json(name = "serial_number") val serialNumber: String,
    @Json(name = "device_type") val deviceType: String
)
