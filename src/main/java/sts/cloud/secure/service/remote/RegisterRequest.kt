/*
 * Registration body whose user_metadata map is built by from, which pairs the given name with the
 * device's default locale tag.
 */
package sts.cloud.secure.service.remote

import java.util.Locale

data class RegisterRequest(
    val email: String,
    val password: String,
    val user_metadata: Map<String, String>
) {
    companion object {
        // Keys of user_metadata
        private const val NAME = "name"
        private const val LOCALE = "locale"

        /**
         * Locale.getDefault() is read each time from is called, so a US English default puts the
         * tag en-US next to the name.
         */
        fun from(email: String, password: String, name: String) =
            RegisterRequest(
                email = email,
                password = password,
                user_metadata = mapOf(
                    NAME to name,
                    LOCALE to Locale.getDefault().toLanguageTag()
                )
            )
    }
}
