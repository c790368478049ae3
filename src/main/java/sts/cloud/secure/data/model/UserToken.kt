/*
 * Holds a token response read from JSON and derives the user id from the id token.
 */
package sts.cloud.secure.data.model

import com.auth0.android.jwt.JWT
import com.squareup.moshi.Json

data class UserToken (
        @Json(name = "id_token")
        val idToken: String,
        @Json(name = "refresh_token")
        val refreshToken: String?,
        @Json(name = "access_token")
        val accessToken: String,
        @Json(name = "expires_in")
        val expires: Int,
        val scope: String,
        @Json(name = "token_type")
        val tokenType: String = DEFAULT_TOKEN_TYPE
) {
    /**
     * Parses idToken on every access; a missing subject raises ClassCastException.
     */
    val userId: String
        get() {
            val jwt = JWT(idToken)
            return jwt.subject ?: throw ClassCastException("Couldn't parse id token")
        }

    companion object {

        /**
         * Default used when token_type is absent from the JSON.
         */
        private const val DEFAULT_TOKEN_TYPE = "Bearer"
    }

}
