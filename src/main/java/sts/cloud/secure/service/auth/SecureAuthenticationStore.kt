/*
 * Persists the session through two routes: the token, account, refresh token, subscription id and
 * username go through the data store delegates, while the logged-in flag, expiry, user id and push
 * flag are written straight to the shared preferences. The Single-returning reads use
 * fromCallable, so each value is read when the Single is subscribed, not when the method is
 * called. Preference writes use apply, which updates the in-memory values at once and writes them
 * to disk later.
 */
package sts.cloud.secure.service.auth

import android.content.SharedPreferences
import io.reactivex.Single
import sts.cloud.secure.data.model.Account
import sts.cloud.secure.data.model.UserToken
import sts.cloud.secure.legacy.DataStore
import sts.cloud.secure.legacy.Serializer
import sts.cloud.secure.legacy.via
import sts.cloud.secure.legacy.wrap
import sts.cloud.secure.logic.error.NoTokenException

/**
 * Keeps the session in the app's preferences: the token and the current account go through the
 * serializer, the other values are stored as they are. Reads of a missing session fail with
 * NoTokenException.
 */
class SecureAuthenticationStore(
    private val dataStore: DataStore,
    private val sharedPreferences: SharedPreferences,
    serializer: Serializer
) : AuthenticationStore {

    /**
     * Each property reads and writes its key from the companion object through the delegate, and
     * the first two also pass through the serializer with the given class.
     */
    private var storedToken by serializer.wrap(UserToken::class.java, dataStore.via(TOKEN))
    private var storedAccount by serializer.wrap(Account::class.java, dataStore.via(ACCOUNT))
    private var storedRefreshToken by dataStore.via(REFRESH_TOKEN)
    private var storedSubscriptionId by dataStore.via(SUBSCRIPTION_ID)
    private var storedUsername by dataStore.via(USERNAME)

    override fun isAccountStored() = storedAccount != null

    override fun isLoggedIn() = sharedPreferences.getBoolean(LOGGED_IN, false)

    /**
     * A missing expiration reads as 0, so a store with no expiry always counts as expired. The
     * check is inclusive, so at exactly the stored millisecond the token already counts as
     * expired.
     */
    override fun isTokenExpired() = System.currentTimeMillis() >= sharedPreferences.getLong(EXPIRATION, 0)

    override fun getCurrentAccount(): Single<Account> = Single.fromCallable { storedAccount ?: throw NoTokenException() }

    override fun getToken(): Single<UserToken> = Single.fromCallable { storedToken ?: throw NoTokenException() }

    /**
     * Unlike the other reads, this throws at call time rather than inside a Single, so a
     * synchronous caller such as the token refresh gets the exception directly.
     */
    override fun getRefreshToken() = storedRefreshToken ?: throw NoTokenException()

    override fun getExpiration(): Single<Long> = Single.fromCallable { sharedPreferences.getLong(EXPIRATION, 0) }

    override fun getUserId(): Single<Long> = Single.fromCallable {
        // The contains check tells a missing id apart from a stored 0, which the default value of
        // getLong would hide.
        if (!sharedPreferences.contains(USER_ID)) throw NoTokenException()
        sharedPreferences.getLong(USER_ID, 0)
    }

    override fun getSubscriptionId() = storedSubscriptionId

    /**
     * A token without a refresh token keeps the one stored before.
     */
    override fun saveToken(token: UserToken) {
        storedToken = token
        token.refreshToken?.let { storedRefreshToken = it }
    }

    override fun saveAccount(account: Account) {
        storedAccount = account
    }

    override fun setUsername(username: String) {
        storedUsername = username
    }

    override fun setLoggedIn(loggedIn: Boolean) = sharedPreferences.edit().putBoolean(LOGGED_IN, loggedIn).apply()

    override fun setExpiration(expiration: Long) = sharedPreferences.edit().putLong(EXPIRATION, expiration).apply()

    override fun setUserId(userId: Long) = sharedPreferences.edit().putLong(USER_ID, userId).apply()

    override fun setPushEnabled(enabled: Boolean) = sharedPreferences.edit().putBoolean(PUSH_ENABLED, enabled).apply()

    override fun setSubscriptionId(subscriptionId: String?) {
        storedSubscriptionId = subscriptionId
    }

    override fun clear() {
        // Removes every key in these shared preferences in one asynchronous commit.
        sharedPreferences.edit().clear().apply()
    }

    companion object {
        private const val TOKEN = "auth_token"
        private const val ACCOUNT = "auth_account"
        private const val REFRESH_TOKEN = "auth_refresh_token"
        private const val SUBSCRIPTION_ID = "auth_subscription_id"
        private const val USERNAME = "auth_username"
        private const val LOGGED_IN = "auth_logged_in"
        private const val EXPIRATION = "auth_expiration"
        private const val USER_ID = "auth_user_id"
        private const val PUSH_ENABLED = "auth_push_enabled"
    }
}
