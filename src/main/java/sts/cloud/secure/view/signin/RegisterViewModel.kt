/*
 * Extends the shared sign-in view model with a name field for registration. submit clears old
 * errors, validates the name and the inherited credentials, and only then calls the auth service's
 * register. On completion it posts Success with the email; failures go to emitError. openTerms
 * posts an event that the fragment turns into opening the terms page.
 */
package sts.cloud.secure.view.signin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import sts.cloud.secure.Event
import sts.cloud.secure.logic.ValidationException
import sts.cloud.secure.service.auth.AuthenticationService
import sts.cloud.secure.view.util.postEvent
import sts.cloud.secure.view.util.post
import sts.cloud.secure.view.util.updateOnLoadingCompletable

class RegisterViewModel(authService: AuthenticationService) : SignInViewModel(authService) {

    val name = MutableLiveData<String>()

    private val mutableNameError = MutableLiveData<String>()
    val nameError: LiveData<String>
        get() = mutableNameError

    private val mutableTermsEvent = MutableLiveData<Event<Unit>>()
    val termsEvent: LiveData<Event<Unit>>
        get() = mutableTermsEvent

    /**
     * Also clears the name error, so each submit starts without a stale name message.
     */
    override fun clearFields() {
        super.clearFields()
        mutableNameError.value = null
    }

    fun openTerms() {
        mutableTermsEvent.post()
    }
    /**
     * Validates name and credentials, then registers through register; nothing is sent
     * unless both pass.
     */
    fun submit() {
        clearFields()

        // A null name becomes "", so a missing, empty or all-space name such as "   " fails
        // isBlank. The message is posted to nameError and the result is null.
        val validName: String? = try {
            val enteredName = name.value.orEmpty()
            if (enteredName.isBlank()) throw ValidationException("Name cannot be empty")
            if (enteredName.length !in 1..255) throw ValidationException("Name must be at least 1 character, but not more than 255")

            enteredName
        } catch (e: ValidationException) {
            mutableNameError.postValue(e.message)
            null
        }

        // Credentials are validated before the early return on a bad name, so one submit can show
        // name and email/password errors together.
        val credentials = validateCredentials()

        if (validName == null) return

        credentials?.let { (validEmail, validPassword) ->

            val onSuccess = Action {
                events.postEvent(SignInEvent.Success(validEmail))
            }

            // isLoading is handed to updateOnLoadingCompletable, and the result is observed on the
            // main thread before onSuccess or emitError runs.
            val registerCompletable = authService.register(
                email = validEmail,
                password = validPassword,
                name = validName
            ).updateOnLoadingCompletable(isLoading)
                .observeOn(AndroidSchedulers.mainThread())

            disposables.add(registerCompletable.subscribe(onSuccess , Consumer(::emitError)))
        }
    }
}
