/*
 * Declares the Retrofit POST endpoints and request bodies for password login, token refresh and
 * password reset on the authentication server, with Single, Call or Completable results per
 * endpoint.
 */
package sts.cloud.secure.service.auth

import androidx.annotation.Keep
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import sts.cloud.secure.data.model.UserToken

/**
 * Auth0 API for android
 *
 * Defines resource url for authentication
 */
interface Auth0Api {

    @Keep
    data class LoginRequest(
            val username: String,

            val password: String,

            val client_id: String,

            val audience: String,

            val grant_type: String = "password",

            val scope: String = "openid offline_access user_metadata app_metadata email read:account write:account read:user write:user")

    @Keep
    data class RefreshRequest(
            val refresh_token: String,

            val client_id: String,

            val grant_type: String = "refresh_token",

            val scope: String = "openid offline_access user_metadata app_metadata email read:account write:account read:user write:user")

    @Keep
    data class ChangePasswordRequest(
            val email: String,

            val client_id: String,

            val connection: String = "Username-Password-Authentication")

    /**
     * Only login sends this versioned Accept header.
     */
    @Headers("Accept: application/json;version=1.1")
    @POST("/oauth/token")
    fun login(@Body request: LoginRequest): Single<UserToken>

    /**
     * Returns a Call rather than Single, so callers can run it synchronously with execute().
     */
    @POST("/oauth/token")
    fun refreshToken(@Body request: RefreshRequest): Call<UserToken>

    @POST("/dbconnections/change_password")
    fun changePassword(@Body request: ChangePasswordRequest): Completable
}
