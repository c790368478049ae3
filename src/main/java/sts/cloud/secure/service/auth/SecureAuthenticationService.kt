package sts.cloud.secure.service.auth

import io.reactivex.Completable
import sts.cloud.secure.BuildConfig
import sts.cloud.secure.service.AccountService
import sts.cloud.secure.service.notification.NotificationHandler
import sts.cloud.secure.service.notification.SubscriptionService
import sts.cloud.secure.service.remote.RegisterRequest
import sts.cloud.secure.service.remote.STSApi

/**
 * Signs in against the sign-in service and keeps the session in the store; registration and
 * verification go to the backend.
 */
class SecureAuthenticationService(
    private val api: Auth0Api,
    private val stsApi: STSApi,
    private val store: AuthenticationStore,
    private val accountService: AccountService,
    private val subscriptionService: SubscriptionService,
    private val notificationHandler: NotificationHandler
) : AuthenticationService {

    /**
     * Stores the token, then the user's id and default account; only then is the user logged in.
     */
    override fun login(username: String, password: String): Completable =
        api.login(Auth0Api.LoginRequest(username, password, BuildConfig.AUTH_CLIENT_ID, BuildConfig.AUTH_AUDIENCE))
            .doOnSuccess { token ->
                store.saveToken(token)
                store.setExpiration(System.currentTimeMillis() + token.expires * 1000L)
                store.setUsername(username)
            }
            .flatMap { token -> accountService.getUserInfo(token.userId) }
            .doOnSuccess { userInfo ->
                store.setUserId(userInfo.id)
                store.saveAccount(userInfo.defaultAccount)
                store.setLoggedIn(true)
            }
            .ignoreElement()

    override fun register(email: String, password: String, name: String): Completable =
        stsApi.register(RegisterRequest.from(email, password, name))

    override fun requestPasswordReset(email: String): Completable =
        api.changePassword(Auth0Api.ChangePasswordRequest(email, BuildConfig.AUTH_CLIENT_ID))

    override fun requestVerification(email: String): Completable =
        accountService.requestVerification(email, BuildConfig.AUTH_CLIENT_ID)

    /**
     * The push subscription is dropped while the token still works; the session is cleared even
     * when that fails.
     */
    override fun logout(): Completable =
        subscriptionService.unregister()
            .onErrorComplete()
            .andThen(notificationHandler.teardown().onErrorComplete())
            .andThen(Completable.fromAction { store.clear() })
}
