/*
 * Mutable push and email notification flags, which Moshi serializes under snake_case keys held in
 * private constants.
 */
package sts.cloud.secure.data.model

import com.squareup.moshi.Json

data class NotificationSettings(@Json(name = PUSH_ENABLED) var pushEnabled: Boolean,
                                @Json(name = EMAIL_ENABLED) var emailEnabled: Boolean
) {

    companion object {
        private const val PUSH_ENABLED = "push_enabled"
        private const val EMAIL_ENABLED = "email_enabled"

        /**
         * Sets both channels to one value, for example generate(false) turns push and email off.
         */
        fun generate(enabled: Boolean) = NotificationSettings(enabled, enabled)

    }
}
