/*
 * Adds login-specific behaviour to the shared sign-in view model: a looser password rule,
 * navigation events for register and reset-password, and the submit flow that calls the
 * authentication service.
 */
package sts.cloud.secure.view.signin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import sts.cloud.secure.Event
import sts.cloud.secure.logic.ValidationException
import sts.cloud.secure.service.auth.AuthenticationService
import sts.cloud.secure.view.util.postEvent
import sts.cloud.secure.view.util.post
import sts.cloud.secure.view.util.updateOnLoadingCompletable

class LoginViewModel(authService: AuthenticationService) : SignInViewModel(authService) {

    private val mutableResetPassword = MutableLiveData<Event<Unit>>()
    val resetPasswordEvent: LiveData<Event<Unit>> = mutableResetPassword

    private val mutableRegister = MutableLiveData<Event<Unit>>()
    val registerEvent: LiveData<Event<Unit>> = mutableRegister

    /**
     * Rejects only null or blank input. For example, "   " throws ValidationException while "a"
     * passes, because no strength rule is applied at login.
     */
    override fun validatePassword(password: String?): String {
        return if (password.isNullOrBlank())
            throw ValidationException("Password cannot be empty")
        else
            password
    }

    /**
     * Emit a [Unit] event to instruct the [LoginFragment] to navigate to
     * the [RegisterFragment]
     */
    fun emitRegister() = mutableRegister.post()

    /**
     * Emit a [Unit] event to instruct the [LoginFragment] to navigate to
     * the [ResetPasswordFragment]
     */
    fun emitResetPassword() = mutableResetPassword.post()

    fun submit() {
        clearFields()
        // If validateCredentials returns null, submit ends here and the service is never
        // contacted.
        val (email, password) = validateCredentials() ?: return
        // isLoading follows the login call while it runs. Success posts Success with the email,
        // and any failure goes to emitError. The subscription is kept in disposables.
        val completable = authService.login(email, password).updateOnLoadingCompletable(isLoading)
        disposables.add(
            completable.subscribe({ events.postEvent(SignInEvent.Success(email)) }, ::emitError)
        )
    }
}
