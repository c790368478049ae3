/*
 * Outcomes the sign-in view models post to fragments; two carry an email address.
 */
package sts.cloud.secure.view.signin

sealed class SignInEvent {
    data class VerifyEmail(val email : String) :  SignInEvent()

    data class Success(val email: String): SignInEvent()

    object WeakPassword : SignInEvent()

    object EmailReSent : SignInEvent()
}
