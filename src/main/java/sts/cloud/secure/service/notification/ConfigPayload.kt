package sts.cloud.secure.service.notification

import sts.cloud.secure.data.model.ConfigMessage

/**
 * Data class that represents configuration command embedded into a notification.
 *
 * See [PushNotificationHandler] for details.
 */
data class ConfigPayload(
    /** Type of the configuration command. */
    val message: ConfigMessage,
    /** Identifier of the device related with this command. */
    val deviceId: Long
)
