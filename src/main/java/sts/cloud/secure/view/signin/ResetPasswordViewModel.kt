/*
 * Adds password reset to the shared sign-in view model. resetPassword validates the email and, on
 * failure, posts the message to emailError and stops. Otherwise it asks the auth service for a
 * reset and, when that completes, posts the email as an emailSent event; failures go to emitError.
 */
package sts.cloud.secure.view.signin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import sts.cloud.secure.Event
import sts.cloud.secure.logic.ValidationException
import sts.cloud.secure.logic.Validator
import sts.cloud.secure.service.auth.AuthenticationService
import sts.cloud.secure.view.util.postEvent
import sts.cloud.secure.view.util.updateOnLoadingCompletable

class ResetPasswordViewModel(authService: AuthenticationService) : SignInViewModel(authService) {

    private val mutableEmailSent = MutableLiveData<Event<String>>()
    val emailSent: LiveData<Event<String>>
        get() = mutableEmailSent

    /**
     * Inform user via email that they can reset their password.
     */
    fun resetPassword() {
        clearFields()

        // The string returned by Validator.validateEmail is the one sent to the service and
        // reported in emailSent.
        val email = try {
            Validator.validateEmail(email.value)
        } catch (e: ValidationException) {
            emailError.postValue(e.message)
            return
        }

        val onSuccess = Action {
            mutableEmailSent.postEvent(email)
        }

        // Unlike register, no observeOn is applied here, so onSuccess and emitError run on
        // whatever thread the completable finishes on.
        val resetCompletable = authService.requestPasswordReset(email)
            .updateOnLoadingCompletable(isLoading)


        disposables.add(resetCompletable.subscribe(onSuccess , Consumer(::emitError)))
    }
}
