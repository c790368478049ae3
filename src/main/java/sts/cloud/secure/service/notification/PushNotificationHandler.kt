package sts.cloud.secure.service.notification

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.iotglobal.stssecure.R
import io.reactivex.Completable
import io.reactivex.Single
import org.json.JSONObject
import sts.cloud.secure.Event
import sts.cloud.secure.data.model.ConfigMessage
import sts.cloud.secure.data.model.NotificationCategory
import sts.cloud.secure.data.model.UserInfo
import sts.cloud.secure.data.model.UserToken
import sts.cloud.secure.service.AccountService
import sts.cloud.secure.service.auth.AuthenticationStore
import sts.cloud.secure.view.util.postEvent
import sts.cloud.secure.view.util.post

/**
 * Handles incoming push notification messages. Configuration messages are posted as
 * [configEvents], all other messages are shown as system notifications in the system
 * notification menu for the user. Also manages per-account [NotificationChannel] objects.
 */
class PushNotificationHandler(
    private val notificationManager: NotificationManager,
    private val authStore: AuthenticationStore,
    private val accountService: AccountService
) : NotificationHandler {

    override val unitEvents = MutableLiveData<Event<Unit>>()
    override val configEvents = MutableLiveData<Event<ConfigPayload>>()

    /**
     * Creates a notification that is passed into [NotificationManager] and drawn in the system
     * tray menu.
     *
     * @param intent intent that should be launched on notification tap.
     */
    private fun buildNotification(
        context: Context, message: NotificationHandler.Message, intent: Intent
    ) = NotificationCompat.Builder(context, message.accountId).apply {
        // The builder's channel id is the account id. On Android 8+ that channel must exist, which
        // setup ensures through the fallback channel.
        setAutoCancel(true)
        setDefaults(NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)
        // Priority and defaults apply only below Android 8; from then on the channel importance
        // governs.
        setPriority(NotificationCompat.PRIORITY_HIGH)
        setContentTitle(context.getString(R.string.app_name))
        setSmallIcon(R.drawable.ic_notification)
        setColor(ContextCompat.getColor(context, R.color.colorAccent))
        setStyle(NotificationCompat.BigTextStyle().bigText(message.text))
        setContentText(message.text)
        // The request code is dataHash, so messages with different data strings keep separate
        // PendingIntents and do not reuse one holding an older data-string extra.
        setContentIntent(
            PendingIntent.getActivity(
                context, message.dataHash, intent, PendingIntent.FLAG_ONE_SHOT
            )
        )
    }.build()

    /** Deletes all [NotificationChannel] objects registered in the manager. */
    private fun teardownChannels(manager: NotificationManager) =
        Completable.fromAction {
            manager
                .notificationChannels
                .map(NotificationChannel::getId)
                .forEach(manager::deleteNotificationChannel)
        }

    /** Registers the given notification channels with the manager. */
    private fun createChannels(channels: List<NotificationChannel>, manager: NotificationManager) =
        Completable.fromAction { manager.createNotificationChannels(channels) }

    /**
     * Handles config payload. Simply parses it and
     * posts a new config event with its value.
     */
    private fun handleConfig(payload: JSONObject) = Completable.defer {
        ConfigMessage
            .values()
            .first { it.rawValue == payload[MESSAGE_TYPE_KEY] }
            .let { message ->
                val deviceId: Long = payload.getLong(MESSAGE_DEVICE_ID_KEY)
                // The type lookup and getLong above run on subscription. An unknown type (first
                // throws NoSuchElementException) or a missing device id fails the Completable.
                val configPayload = ConfigPayload(message, deviceId)
                Completable.fromCallable { configEvents.postEvent(configPayload) }
            }
    }

    /**
     * Creates a new [NotificationChannel] object for every account associated with
     * the passed user info. [NotificationChannel] is set up with the highest importance level.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun generateChannels(info: UserInfo) = info.accounts.map { account ->
        NotificationChannel(
            "${account.id}",
            account.displayName,
            NotificationManager.IMPORTANCE_HIGH
        )
    }

    /** Seeks for a launch intent for this message and builds the notification with its id. */
    private fun constructNotification(context: Context, message: NotificationHandler.Message) =
        Single
            .just(message)
            .map { msg ->
                val intent = msg.buildLaunchIntent(context)
                    ?: throw Exception("Couldn't from notification intent.")

                // The id equals the PendingIntent request code, so a newer notification with the
                // same data string replaces the older one.
                msg.dataHash to buildNotification(context, msg, intent)
            }

    /**
     * Null when the package has no launch activity; constructNotification then errors.
     */
    private fun NotificationHandler.Message.buildLaunchIntent(context: Context) =
        context
            .packageManager
            .getLaunchIntentForPackage(context.packageName)
            ?.apply {
                // Inside apply, a bare dataString would be the Intent's own (null) data string.
                putExtra(NOTIFICATION_DATA_STRING_KEY, this@buildLaunchIntent.dataString)
                // Launches the app in a new, cleared task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

    /**
     * Displays a system notification in the system tray area if an account is stored.
     * Tapping it launches the application with the data string of the current
     * [NotificationHandler.Message]. Notifications with the same data string share an id,
     * so a newer one replaces the older one.
     */
    private fun showNotification(
        context: Context, message: NotificationHandler.Message
    ): Completable {
        // Read when showNotification is called, not on subscription. An account stored later does
        // not change an already returned Completable.
        val shouldEmitEvent = authStore.isAccountStored()
        val idAndNotification = constructNotification(context, message)

        return if (shouldEmitEvent) {
            // The unit event is posted before notify runs, so it fires even if notify fails.
            idAndNotification
                .doOnSuccess { unitEvents.post() }
                .flatMapCompletable { (id, notification) ->
                    Completable.fromCallable { notificationManager.notify(id, notification) }
                }
        } else {
            // With no stored account the message is dropped, and no unit event is posted.
            Completable.complete()
        }
    }

    override fun handleMessage(context: Context, message: NotificationHandler.Message) =
        when (message.category) {
            // CONFIG messages are never shown. UNKNOWN and every other category are displayed.
            NotificationCategory.CONFIG -> handleConfig(message.payload)
            else -> showNotification(context, message)
        }

    @Suppress("MoveLambdaOutsideParentheses")
    @SuppressLint("NewApi")
    override fun setup(accountId: String?) =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Below Android 8 there are no channels, so nothing is fetched.
            authStore
                .getToken()
                .map(UserToken::userId)
                .flatMap(accountService::getUserInfo)
                .map({ userInfo -> generateChannels(userInfo) })
                .map({ channels ->
                    val channelIds = channels.map(NotificationChannel::getId)

                    // Example: accounts 1 and 2 give channels "1" and "2". An accountId of "3"
                    // appends a fallback "3", while "2" or null leaves the list as is.
                    if (accountId != null && accountId !in channelIds)
                        channels + listOf(createFallbackChannel(accountId))
                    else channels
                })
                .flatMapCompletable { createChannels(it, notificationManager) }
        } else {
            Completable.complete()
        }

    override fun isChannelRegistered(channelId: String) =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.notificationChannels.any { channel -> channel.id == channelId }

        } else {
            // Always false below Android 8, where channels do not exist.
            false
        }

    fun createFallbackChannel(channelId: String) =
        NotificationChannel(channelId, "Unknown new account", NotificationManager.IMPORTANCE_HIGH)

    /**
     * Shown notifications are cancelled before the channels are deleted.
     */
    override fun teardown() =
        Completable.fromAction { notificationManager.cancelAll() }
            .andThen(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) teardownChannels(notificationManager)
                else Completable.complete()
            )

    companion object {
        // Payload key read by handleConfig.
        private const val MESSAGE_TYPE_KEY = "message_type"
        private const val MESSAGE_DEVICE_ID_KEY = "device_id"
        private const val NOTIFICATION_DATA_STRING_KEY = "notification_data_string"
    }
}
