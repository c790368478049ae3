/*
 * Declares the account operations callers run, each as a Completable that completes with no value
 * or errors.
 */
package sts.cloud.secure.service.auth

import io.reactivex.Completable

interface AuthenticationService {

    fun login(username: String, password: String): Completable

    fun register(email: String, password: String, name: String): Completable

    fun requestPasswordReset(email: String): Completable

    fun requestVerification(email: String): Completable

    fun logout(): Completable
}
