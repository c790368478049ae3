/*
 * Request body whose heartbeatPeriod Moshi writes under the JSON key heartbeat_period.
 */
package sts.cloud.secure.service.remote

import com.squareup.moshi.Json

data class HeartbeatRequest(
    @Json(name = "heartbeat_period") val heartbeatPeriod: Int
)
