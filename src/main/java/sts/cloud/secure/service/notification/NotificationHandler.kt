package sts.cloud.secure.service.notification

import android.content.Context
import androidx.lifecycle.LiveData
import io.reactivex.Completable
import org.json.JSONObject
import sts.cloud.secure.Event
import sts.cloud.secure.data.model.NotificationCategory

/**
 * Interface for notification handling classes.
 */
interface NotificationHandler {

    /**
     * Event fires each time a regular push notification is shown.
     */
    val unitEvents: LiveData<Event<Unit>>

    /**
     * Event fires each time a configuration command is received from the server.
     * This is done via regular push notification.
     */
    val configEvents: LiveData<Event<ConfigPayload>>

    /**
     * Processes the message and generates a local event (e.g. regular push notification).
     */
    fun handleMessage(context: Context, message: Message): Completable

    /**
     * Sets the working environment for the handler.
     *
     * Creates a [NotificationChannel] for every account of the current user, which are
     * required to deliver push notifications.
     *
     * @param accountId account id to make sure new notification are properly delivered. If the
     * id isn't among the user's accounts, a fall back channel is created for it. If no
     * id is passed, [setup] continues to function without creating a fall back channel.
     */
    fun setup(accountId: String? = null): Completable

    /**
     * Stops the job of a notification handler. Shown notifications are cancelled and
     * existing [NotificationChannel] objects are destroyed.
     */
    fun teardown(): Completable

    /**
     * Checks if a channel with given id is listed amongst currently registered
     * notification channels.
     */
    fun isChannelRegistered(channelId: String): Boolean

    /**
     * Wrapper class for the notification delivered to the application.
     */
    data class Message(
        /** Account identifier that this push notifications is related to. */
        val accountId: String,
        /** Text shown to the user when notification is shown in system tray menu. */
        val text: String,
        /** Unique string that represents this notification's data payload. */
        val dataString: String,
        /** Actual JSON data payload related with this notification. */
        val payload: JSONObject
    ) {

        /** Hash value related with this notification. Used as notification id and tap (launch) intent request code. */
        val dataHash = dataString.hashCode()

        /** Type of the notification, which also maps to data payload parsing function. */
        val category
            get() = NotificationCategory
                .values()
                .find { it.rawValue == payload[MESSAGE_CATEGORY_KEY] }
                ?: NotificationCategory.UNKNOWN
    }

    /**
     * The category lookup compares each rawValue with payload[MESSAGE_CATEGORY_KEY] using
     * equality. A value that matches no rawValue, including one of a different type, becomes
     * UNKNOWN. A payload without this key makes JSONObject.get throw JSONException instead.
     * Because dataHash comes only from dataString, messages with equal data strings get the same
     * notification id and request code.
     */
    companion object {
        /** Payload key holding the raw value of the notification category. */
        const val MESSAGE_CATEGORY_KEY = "message_category"
    }
}
