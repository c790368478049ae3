/*
 * Bridges the STS API for per-user notification settings and push subscriptions with state held in
 * AuthenticationStore. Settings calls are scoped to the current account's id, while subscription
 * calls use the user id carried in the stored auth token. Writes feed back into the store:
 * updateNotificationSettings mirrors the push flag, register saves the new subscription id, and
 * unregister later deletes by that saved id. disablePushNotifications chains a read and a write,
 * so it inherits the read's 404 fallback.
 */
package sts.cloud.secure.service.notification

import com.google.firebase.iid.FirebaseInstanceId
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import retrofit2.HttpException
import sts.cloud.secure.data.model.NotificationSettings
import sts.cloud.secure.data.model.Subscription
import sts.cloud.secure.service.auth.AuthenticationStore
import sts.cloud.secure.service.remote.CreateSubscriptionRequest
import sts.cloud.secure.service.remote.STSApi

class RemoteSubscriptionService(
    private val api: STSApi,
    private val authStore: AuthenticationStore
) : SubscriptionService {

    /**
     * Read-modify-write: when no settings exist yet, the read first saves enabled defaults, then
     * this sends them back with pushEnabled false, so the server sees two writes and the stored
     * flag ends up false.
     */
    override fun disablePushNotifications(): Single<NotificationSettings> {
        return authStore
            .getUserId()
            .flatMap { userId ->
                getNotificationSettings(userId)
                    .map { it.apply { pushEnabled = false } }
                    .flatMap { updateNotificationSettings(userId, it) }
            }
    }

    /**
     * A 404 (no settings saved yet) writes push-enabled defaults to the server, so this getter can
     * change server state; other failures reach the caller.
     */
    override fun getNotificationSettings(userId: Long): Single<NotificationSettings> {
        return authStore
            .getCurrentAccount()
            .flatMap { api.getNotificationSettings(it.id, userId) }
            .onErrorResumeNext {
                // with no settings saved yet (404), fall back to enabling push notifications
                if (it is HttpException && it.code() == 404) setPushNotificationsEnabled(userId, true)
                else Single.error(it)
            }
    }

    override fun updateNotificationSettings(
        userId: Long,
        settings: NotificationSettings
    ): Single<NotificationSettings> {
        // On success the stored push flag follows settings.pushEnabled as sent, not the server's reply.
        return authStore
            .getCurrentAccount()
            .flatMap { api.editNotificationSettings(it.id, userId, settings) }
            .doOnSuccess { authStore.setPushEnabled(settings.pushEnabled) }
    }

    /**
     * Sends a freshly generated settings object rather than editing fetched ones, and unlike
     * updateNotificationSettings leaves the stored push flag untouched.
     */
    override fun setPushNotificationsEnabled(
        userId: Long,
        enabled: Boolean
    ): Single<NotificationSettings>{
        return authStore
            .getCurrentAccount()
            .flatMap { api.editNotificationSettings(it.id, userId, NotificationSettings.generate(enabled)) }
    }

    /**
     * Pairs the given or fetched Firebase token with the stored user id, creates a "gcm"
     * subscription and stores its id.
     */
    override fun register(token: String?): Single<Subscription> {
        // zipWith waits for both the Firebase token and the auth token's user id before creating
        // the subscription; an error from either ends the Single with no subscription created or
        // stored.
        return (token
            ?.let { Single.just(it) }
            ?: getFirebaseToken())
                .zipWith(authStore
                    .getToken()
                    .map { it.userId },
                    BiFunction { fToken, userId -> Pair(fToken, userId) })
                .flatMap { (fToken, userId) ->
                    createSubscription(api, userId, fToken)
                }
                .doOnSuccess { authStore.setSubscriptionId(it.id) }
    }

    /**
     * Deletes the stored subscription; without one there is nothing to delete.
     */
    override fun unregister(): Completable {
        // The subscription id is read when unregister is called, not when the returned Completable
        // is subscribed.
        return authStore
            .getSubscriptionId()
            ?.let { deleteSubscription(it) }
            ?: Completable.complete()
    }

    private fun createSubscription(api: STSApi, userId: String, fToken: String): Single<Subscription> {
        return api.createSubscription(
            userId,
            CreateSubscriptionRequest(
                "gcm",
                fToken
            )
        )
    }

    private fun deleteSubscription(subscriptionId: String): Completable {
        // Deletion is keyed by the auth token's user id, not by the current account's id.
        return authStore
            .getToken()
            .flatMapCompletable { api.deleteSubscription(it.userId, subscriptionId) }
    }

    private fun getFirebaseToken(): Single<String> {
        // retryWhen resubscribes after every error with a 5000 ms delay and no retry limit, so
        // each failure repeats the instance-id request and this Single never emits an error.
        return Single
            .create<String> { emitter ->
                FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener { task ->
                    when {
                        task.result?.token != null -> emitter.onSuccess(task.result!!.token)
                        task.exception != null -> emitter.onError(task.exception!!)
                        else -> emitter.onError(Exception("something went wrong getting firebase instace id token"))
                    }
                }
            }.retryWhen { errs ->
                errs.delay(5000, TimeUnit.MILLISECONDS)
            }
    }

}
