/*
 * Request body carrying an email and a client id for requestVerification.
 */
package sts.cloud.secure.service.remote

import com.squareup.moshi.Json

data class VerificationRequest(
        val email: String,
        @Json(name = "client_id") val clientId: String
)
