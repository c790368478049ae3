/*
 * Declares storage for the signed-in session: login flag, token and expiry, account, user id and
 * push settings. Account, token, expiration and user id reads return Single, while flags and the
 * refresh token return plain values.
 */
package sts.cloud.secure.service.auth

import io.reactivex.Single
import sts.cloud.secure.data.model.Account
import sts.cloud.secure.data.model.UserToken

interface AuthenticationStore {

    fun isAccountStored(): Boolean

    fun isLoggedIn(): Boolean

    fun isTokenExpired(): Boolean

    fun getCurrentAccount(): Single<Account>

    fun getToken(): Single<UserToken>

    fun getRefreshToken(): String

    fun getExpiration(): Single<Long>

    fun getUserId(): Single<Long>

    /**
     * Nullable, and the setter accepts null too, so callers must handle a missing id.
     */
    fun getSubscriptionId(): String?

    fun saveToken(token: UserToken)

    fun saveAccount(account: Account)

    fun setUsername(username: String)

    fun setLoggedIn(loggedIn: Boolean)

    fun setExpiration(expiration: Long)

    fun setUserId(userId: Long)

    fun setPushEnabled(enabled: Boolean)

    fun setSubscriptionId(subscriptionId: String?)

    fun clear()
}
