/*
 * Loads and updates the signed-in user's notification settings and publishes them through settings
 * for the screen to observe. Loading and updating both resolve the user id from authStore first,
 * then call subscriptionService, and post whatever settings the service returns, sending failures
 * to emitError. The toggles act only once settings holds a value, so load must have succeeded
 * first.
 */
package sts.cloud.secure.view.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import sts.cloud.secure.data.model.NotificationSettings
import sts.cloud.secure.service.auth.AuthenticationStore
import sts.cloud.secure.service.notification.SubscriptionService
import sts.cloud.secure.view.base.BaseViewModel
import sts.cloud.secure.view.util.updateOnLoadingSingle

class NotificationsViewModel(
    private val authStore: AuthenticationStore,
    private val subscriptionService: SubscriptionService
) : BaseViewModel() {

    /**
     * Holds the last settings returned by the service. The toggles change this same object in
     * place before sending it, so observers see the change only when the service's reply is
     * posted.
     */
    private val settingsData = MutableLiveData<NotificationSettings>()
    val settings: LiveData<NotificationSettings> = settingsData

    private val loadingData = MutableLiveData<Boolean>().apply { value = false }
    val loading: LiveData<Boolean> = loadingData

    private fun updateNotifications(notificationSettings: NotificationSettings) {
        val updateSettings = authStore.getUserId()
            .flatMap { subscriptionService.updateNotificationSettings(it, notificationSettings) }
            .updateOnLoadingSingle(loadingData)

        disposables.add(updateSettings.subscribe(
            { settingsData.postValue(it) },
            { emitError(it) }
        ))
    }

    fun load() {
        val loadSettings = authStore.getUserId()
            .flatMap { subscriptionService.getNotificationSettings(it) }
            .updateOnLoadingSingle(loadingData)

        disposables.add(loadSettings.subscribe(
            { settingsData.postValue(it) },
            { emitError(it) }
        ))
    }

    fun toggleEmailEnabled() {
        settings.value?.let {
            it.emailEnabled = !it.emailEnabled
            updateNotifications(it)
        }
    }

    fun togglePushEnabled() {
        settings.value?.let {
            // Only turning push on records the flag in authStore; turning it off leaves authStore
            // untouched.
            if (!it.pushEnabled) {
                // Attempting to enable push notifications
                authStore.setPushEnabled(true)
            }

            it.pushEnabled = !it.pushEnabled
            updateNotifications(it)
        }
    }
}
