/*
 * Re-registers the device with the subscription service when Firebase Cloud Messaging delivers a
 * token that differs from the one cached in private shared preferences. The Rx chain is held in a
 * CompositeDisposable that onDestroy disposes. The token is cached only after registration
 * completes, and removed if the chain ends in error.
 */
package sts.cloud.secure.service.auth

import android.content.Context
import com.google.firebase.messaging.FirebaseMessagingService
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import org.koin.core.KoinComponent
import org.koin.core.inject
import sts.cloud.secure.service.notification.SubscriptionService
import timber.log.Timber
import java.util.concurrent.TimeUnit

class MessagingService : FirebaseMessagingService(), KoinComponent {

    private val disposables = CompositeDisposable()

    private val subscriptionService: SubscriptionService by inject()

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        val preferences = applicationContext.getSharedPreferences("com.iotglobal.stssecure.tokens", Context.MODE_PRIVATE)
        val cachedToken = preferences.getString(FCM_TOKEN_KEY, null)
        // A null cached value, on first run or after removal, always differs, so registration
        // runs.
        if (cachedToken != token) {
            // Unregisters, then registers the new token; any error resubscribes the whole chain
            // after 5000 ms, so unregister runs again too.
            disposables.add(
                    subscriptionService.unregister()
                            .andThen(subscriptionService.register(token))
                            .retryWhen { it.delay(5000, TimeUnit.MILLISECONDS) }
                            .subscribe(Consumer {
                                with(preferences.edit()) {
                                    putString(FCM_TOKEN_KEY, token)
                                    apply()
                                }
                            }, Consumer {
                                Timber.e(it)
                                with(preferences.edit()) {
                                    remove(FCM_TOKEN_KEY)
                                    apply()
                                }
                            }))
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        disposables.dispose()
    }

    companion object {

        private const val FCM_TOKEN_KEY = "FCM_TOKEN_5"
    }
}
