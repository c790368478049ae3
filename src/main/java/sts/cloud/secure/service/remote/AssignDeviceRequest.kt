/*
 * Request body that Moshi serializes with deviceId under the JSON key device_id.
 */
package sts.cloud.secure.service.remote

import com.squareup.moshi.Json

data class AssignDeviceRequest(
    @Json(name = "device_id") val deviceId: Long
)
