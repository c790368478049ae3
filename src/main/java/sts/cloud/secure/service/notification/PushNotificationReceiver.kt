package sts.cloud.secure.service.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

/**
 * Posts each push carrying a "message" string and a "context" object, creating the account's
 * channel first when needed.
 */
class PushNotificationReceiver : BroadcastReceiver(), KoinComponent {

    private val notificationHandler: NotificationHandler by inject()

    private val disposables = CompositeDisposable()

    private fun ensureChannel(notificationHandler: NotificationHandler, accountId: String): Completable {
        // Channels exist only from Android O, so older devices, or accounts whose channel is
        // already registered, need no setup.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !notificationHandler.isChannelRegistered(accountId))
            notificationHandler.setup(accountId)
        else
            Completable.complete()
    }

    private fun parseMessage(message: String): Pair<String, JSONObject>? {
        val payload = JSONObject(message)
        // A missing key, a non-string "message" or a non-object "context" returns null, and the
        // broadcast is ignored.
        if (!payload.has("message") || !payload.has("context"))
            return null

        return (payload["message"] as? String)
            ?.let { msg ->
                return (payload["context"] as? JSONObject)
                    ?.let { ctx -> Pair(msg, ctx) }
            }
    }

    override fun onReceive(context: Context, intent: Intent) {
       intent.extras?.getString("default")?.let inner@ { message ->
            val (msg, ctx) = parseMessage(message) ?: return@inner
            val accountId = ctx["account_id"].toString()
            val data = NotificationHandler.Message(accountId, msg, message, ctx)
            // Setup must complete before handleMessage so the notification has a channel. Both run
            // off the main thread, as setup fetches the user info; errors are only logged.
            ensureChannel(notificationHandler, accountId)
                .andThen(notificationHandler.handleMessage(context, data))
                .subscribeOn(Schedulers.io())
                .doOnError(Timber::e)
                .subscribe()
                .also { disposables.add(it) }
        }
    }
}
