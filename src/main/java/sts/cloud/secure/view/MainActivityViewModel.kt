/*
 * Coordinates the main screen's account, notification and logout state, and exposes each outcome
 * to the screen as LiveData; one-shot actions such as navigation, dialogs and logout are wrapped
 * in Event. Work runs as Rx chains added to the shared disposables and surfaces failures through
 * errors or emitError. After authentication, refreshAccountInfo publishes the stored account, then
 * loads the notification settings and then registers the subscription, in that order. Choosing an
 * account, whether from the selection dialog, a push notification or the default-account fallback,
 * stores it through authStore before the screen is signalled. The progress flag is fed both by the
 * association service and by the subscription chains.
 */
package sts.cloud.secure.view

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.iotglobal.stssecure.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import sts.cloud.secure.Event
import sts.cloud.secure.data.model.Account
import sts.cloud.secure.data.model.DeviceType
import sts.cloud.secure.logic.error.ErrorEvent
import sts.cloud.secure.service.AccountService
import sts.cloud.secure.service.association.AssociationService
import sts.cloud.secure.service.auth.AuthenticationService
import sts.cloud.secure.service.auth.AuthenticationStore
import sts.cloud.secure.service.notification.SubscriptionService
import sts.cloud.secure.view.base.BaseViewModel
import sts.cloud.secure.view.base.DialogViewModel
import sts.cloud.secure.view.util.SelectableItem
import sts.cloud.secure.view.util.post
import sts.cloud.secure.view.util.postEvent
import sts.cloud.secure.view.util.transformSafely
import sts.cloud.secure.view.util.updateOnLoadingSingle
import timber.log.Timber

/**
 * Holds a long-lived observer on associationService, so the service's loading flag is mirrored
 * into progress until onCleared removes it.
 */
class MainActivityViewModel(
    private val authStore: AuthenticationStore,
    private val authService: AuthenticationService,
    private val accountService: AccountService,
    private val subscriptionService: SubscriptionService,
    val associationService: AssociationService
) : BaseViewModel() {

    private val mutableLogoutEvent = MutableLiveData<Event<Unit>>()
    val logoutEvent: LiveData<Event<Unit>>
        get() = mutableLogoutEvent

    private val mutableAccountSelection =
        MutableLiveData<Event<DialogViewModel.Selection>>()
    val accountSelection: LiveData<Event<DialogViewModel.Selection>>
        get() = mutableAccountSelection

    private val mutableAccountChanged = MutableLiveData<Event<Unit>>()
    val accountChanged: LiveData<Event<Unit>>
        get() = mutableAccountChanged

    private val mutableEnableNotifications =
        MutableLiveData<Event<DialogViewModel.Binary>>()
    val enableNotifications: LiveData<Event<DialogViewModel.Binary>>
        get() = mutableEnableNotifications

    /**
     * Written only by refreshAccountInfo and notification navigation. setAccount stores the
     * account but does not touch this value.
     */
    private val mutableAccount = MutableLiveData<Account>()
    private val account: LiveData<Account>
        get() = mutableAccount

    val accountName = Transformations.map(account) { account ->
        account.displayName
    }

    /**
     * Toggled around loadAccounts' fetch, separately from progress.
     */
    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean>
        get() = mutableLoading

    private val mutableNavigation = MutableLiveData<Event<Pair<Int, Bundle>>>()
    val navigation: LiveData<Event<Pair<Int, Bundle>>>
        get() = mutableNavigation

    /**
     * Has several writers: the association observer, loadNotificationSettings and
     * registerSubscription. Whichever posts last decides the visible value.
     */
    private val mutableProgress = MutableLiveData(false)
    val progress: LiveData<Boolean>
        get() = mutableProgress

    /**
     * Kept in a field so onCleared can remove this same instance. observeForever is not tied to a
     * lifecycle, so without removal the service would keep a reference to this view model.
     */
    private val associationLoadingObserver = Observer<Boolean> { mutableProgress.postValue(it) }

    init {
        observeAssociationServiceEvents()
    }

    private fun Account.toSelectableItem() =
        SelectableItem(this.id.toString(), this.displayName)

    companion object {
        // Notifications with these message types open device settings, whatever the device type.
        private val deviceAlertTypes = arrayOf("low_battery", "critical_battery", "offline")
    }

    private fun navigateFromNotification(accountId: Long, bundle: Bundle, fragmentId: Int) {
        // Reuses the in-memory account when the ids match. With no current account, the null id
        // never equals accountId, so the list is fetched instead. If no account has that id, first
        // throws, and the error branch only logs it, so no navigation happens.
        val statedAccount: Single<Account> = if (accountId == account.value?.id)
            Single.just(account.value as Account)
        else
            accountService.getAccounts().map { accounts -> accounts.first { it.id == accountId } }

        disposables.add(
            statedAccount
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The account is stored and published before navigation is posted, so the
                    // target screen opens under the account named in the notification.
                    authStore.saveAccount(it)
                    mutableAccount.postValue(it)
                    mutableNavigation.postEvent(Pair(fragmentId, bundle))
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * The current account id, if any, is passed as the preselected item. The dialog's callback
     * receives the same list, so the selection is resolved without another fetch.
     */
    private fun handleAccountSelection(accounts: List<Account>) {
        val selectables = accounts.map { it.toSelectableItem() }
        mutableAccountSelection.postEvent(
            DialogViewModel.Selection(
                R.string.choose_account_title,
                R.string.choose_account_confirm,
                R.string.choose_account_cancel,
                selectables,
                account.value?.id?.toString()
            ) { this.onAccountSelected(it, accounts) }
        )
    }

    private fun onAccountSelected(item: SelectableItem, accounts: List<Account>) {
        // Item ids are the account ids as strings (see toSelectableItem), so parsing reverses
        // that. A value that fails to parse, or has no matching account, falls through to the
        // error event.
        val value = item.id.transformSafely { it.toLong() }
        if (value != null) {
            val account = accounts.find { it.id == value }
            if (account != null) {
                setAccount(account)
                return
            }
        }
        errors.postEvent(ErrorEvent.Expected(R.string.error_loading_account))
    }

    /**
     * The local push flag is saved only after the server accepts the change, so a failed call
     * leaves the stored preference unchanged.
     */
    private fun setPushPreference(enable: Boolean) {
        disposables.add(
            authStore.getUserId().subscribeOn(Schedulers.io())
                .flatMap { subscriptionService.setPushNotificationsEnabled(it, enable) }
                .ignoreElement()
                .subscribe({
                    authStore.setPushEnabled(enable)
                }, {
                    emitError(it)
                })
        )
    }

    private fun setAccount(account: Account) {
        authStore.saveAccount(account)

        // Only signals the change. The displayed account name updates only when refreshAccountInfo
        // runs again.
        mutableAccountChanged.post()
    }

    /**
     * The returned settings are not used; a successful fetch only triggers registerSubscription.
     */
    private fun loadNotificationSettings() {
        disposables.add(
            authStore.getUserId().flatMap { userId ->
                subscriptionService.getNotificationSettings(userId)
            }.updateOnLoadingSingle(mutableProgress).subscribe({
                registerSubscription()
            }, {
                emitError(it)
            })
        )
    }

    private fun observeAssociationServiceEvents() {
        associationService.loading.observeForever(associationLoadingObserver)
    }

    override fun onCleared() {
        super.onCleared()
        associationService.loading.removeObserver(associationLoadingObserver)
    }


    private fun registerSubscription() {
        disposables.add(
            subscriptionService.register().updateOnLoadingSingle(mutableProgress).subscribe({
            }, {
                emitError(it)
            })
        )

    }


    /**
     * Expects context to hold account_id, group_id, device_id, message_type and device_type.
     * org.json's get throws when a key is absent, and toLong throws on non-numeric text. For
     * example, message_type "offline" goes to device settings. A non-alert message from a Tracker
     * goes to the location screen, and any other goes to history.
     */
    fun handleNotificationIntent(intent: Intent) {
        intent.getStringExtra("notification_data_string")?.let {
            val jsonData = JSONObject(it)
            jsonData.get("context")?.let {
                if (it is JSONObject) {
                    val accountId = it.get("account_id").toString().toLong()
                    val groupId: Long = it.get("group_id").toString().toLong()
                    val deviceId = it.get("device_id").toString().toLong()
                    val messageType = it.get("message_type").toString()
                    val deviceType = DeviceType.getByValue(it.get("device_type").toString())
                    val bundle = Bundle()
                    bundle.putLong("groupId", groupId)
                    bundle.putLong("deviceId", deviceId)
                    if (deviceType == DeviceType.Tracker)
                        // Set for every Tracker, even when the alert type routes to device
                        // settings instead.
                        bundle.putBoolean("shouldSelectTrackerLocationFeed", true)
                    val navFragmentId = if (deviceAlertTypes.contains(messageType)) {
                        R.id.device_settings_fragment
                    } else if (deviceType == DeviceType.Tracker) {
                        R.id.device_location_fragment
                    } else R.id.device_history_fragment

                    navigateFromNotification(accountId, bundle, navFragmentId)
                }

            }
        }
    }


    fun isAuthenticated(): Boolean {
        return authStore.isLoggedIn()
    }

    /**
     * Falls back to the user's default account. A missing default throws inside map, which is
     * logged and leads to logout.
     */
    fun kickToDefaultAccount() {
        disposables.add(
            authStore.getToken().subscribeOn(Schedulers.io())
                .flatMap { accountService.getUserInfo(it.userId) }
                .map { it.defaultAccount ?: throw IllegalStateException("No active account") }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    // doOnSuccess runs before the subscriber, so the access-revoked message is
                    // posted before setAccount signals the account change.
                    errors.postEvent(
                        ErrorEvent.Expected(R.string.error_access_revoked)
                    )
                }
                .subscribe({
                    setAccount(it)
                }, {
                    Timber.e(it)
                    logout()
                })
        )
    }


    /**
     * Lets loadAccounts' error handler tell a lost login apart from other failures.
     */
    class LoginExpiredException :
        Exception("Login has expired.")

    fun loadAccounts() {
        disposables.add(
            accountService.getAccounts().subscribeOn(Schedulers.io())
                .updateOnLoadingSingle(mutableLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .map { accounts ->
                    if (!authStore.isLoggedIn()) {
                        throw LoginExpiredException()
                    }

                    accounts
                }.subscribe({ accounts ->
                    handleAccountSelection(accounts)

                }, {
                    if (it is LoginExpiredException) {
                        errors.postEvent(
                            ErrorEvent.Expected(R.string.error_revoked_select_account)
                        )
                    } else {
                        emitError(it)
                    }
                })
        )
    }

    fun logout() {
        disposables.add(
            authService.logout()
                .subscribe({
                    // The screen is only told to leave after the service-side logout succeeds; on
                    // failure the user stays signed in.
                    mutableLogoutEvent.post()
                }, {
                    emitError(it)
                })
        )
    }

    fun onAuthentication() {
        refreshAccountInfo()
        // Account info is refreshed either way, but the push prompt is offered only while the
        // token is still valid. The user's answer goes straight to setPushPreference.
        if (!authStore.isTokenExpired())
            mutableEnableNotifications.postEvent(
                DialogViewModel.Binary(
                    R.string.enable_notifications_title,
                    R.string.enable_notifications_message,
                    R.string.enable_notifications_confirm,
                    R.string.enable_notifications_deny
                ) { this.setPushPreference(it) }
            )
    }

    fun refreshAccountInfo() {
        //read authStore.getCurrentAccount()
        disposables.add(
            authStore.getCurrentAccount()
                .subscribe({
                    // Publishing the account updates accountName through the map above. Settings
                    // are loaded only after this, so registration follows a successfully read
                    // account.
                    mutableAccount.postValue(it)

                    loadNotificationSettings()
                }, {
                    emitError(it)
                })
        )

    }
}
