package sts.cloud.secure.service.auth

import io.reactivex.Completable

/**
 * Operations report only completion or error; tokens and other results are never returned to
 * callers.
 */
interface AuthenticationService {

    fun login(username: String, password: String): Completable

    fun refreshSession(refreshToken: String, clientId: String, scope: String): Completable

    fun requestPasswordReset(email: String): Completable

    fun revokeToken(token: String): Completable

    fun logout(): Completable
}
