/*
 * Sign-in view model that holds the entered email and password, checks them locally and turns
 * failures into sign-in events or error events. validateCredentials runs Validator.validateEmail
 * and validatePassword, posts field errors or a WeakPassword event, and returns the pair only when
 * both pass. Errors passed to emitError are sorted by type, and HTTP errors are further sorted by
 * their parsed server message. sendVerificationEmail is the one request started here, and its
 * outcome goes to events or errors.
 */
package sts.cloud.secure.view.signin

import androidx.lifecycle.MutableLiveData
import com.iotglobal.stssecure.R
import java.io.IOException
import retrofit2.HttpException
import sts.cloud.secure.BuildConfig
import sts.cloud.secure.Event
import sts.cloud.secure.logic.ValidationException
import sts.cloud.secure.logic.Validator
import sts.cloud.secure.logic.error.ErrorEvent
import sts.cloud.secure.logic.error.ErrorParser
import sts.cloud.secure.service.auth.AuthenticationService
import sts.cloud.secure.view.base.BaseViewModel
import sts.cloud.secure.view.util.postEvent
import sts.cloud.secure.view.util.updateOnLoadingCompletable

abstract class SignInViewModel(protected val authService: AuthenticationService) : BaseViewModel() {
	
	val events = MutableLiveData<Event<SignInEvent>>()

	val email = MutableLiveData<String>()
	val emailError = MutableLiveData<String>()
	val password = MutableLiveData<String>()
	val passwordError = MutableLiveData<String>()
	
	/**
	 * Starts as false so observers get a defined value before any request; sendVerificationEmail
	 * passes it to updateOnLoadingCompletable.
	 */
	val isLoading = MutableLiveData<Boolean>().apply { value = false }
	
	private fun handleHttpError(error: HttpException) {
		val parsedError = ErrorParser.parseHttpError(error)

		// Dispatches on the exact parsed message text, so any other wording goes to the generic
		// network error.
		when (parsedError) {
			"Please verify your email before logging in." -> {
				// The trimmed email travels in the VerifyEmail event; when the email field is
				// null, the same message is shown as a network error instead.
				email.value?.trim()?.let { events.postEvent(SignInEvent.VerifyEmail(it)) }
					?: errors.postEvent(ErrorEvent.Network(parsedError))
			}
			"PasswordStrengthError: Password is too weak" -> {
				events.postEvent(SignInEvent.WeakPassword)
			}
			else -> {
				errors.postEvent(ErrorEvent.Network(parsedError))
			}
		}
	}
	
	fun sendVerificationEmail(email: String) {
		//ask the server to send another verification email
		disposables.add(
			authService.requestVerification(email)
				.updateOnLoadingCompletable(isLoading)
				.subscribe({
					//request to resend email was successful
					events.postEvent(SignInEvent.EmailReSent)
				}) {
					//request to resend email was unsuccessful
					if (it is HttpException && it.code() == 400) {
						// A 400 reply to the resend request is shown as the account already being
						// verified, and every other failure becomes an unknown error.
						errors.postEvent(ErrorEvent.Expected(R.string.error_already_verified))
					} else {
						errors.postEvent(ErrorEvent.Unknown(it))
					}
				}
		)
	}
	
	override fun emitError(error: Throwable) {
		// Order matters: the forbidden check comes first, so a forbidden HttpException shows the
		// username/password message and never reaches handleHttpError.
		when {
			ErrorParser.isForbidden(error) ->
				errors.postEvent(ErrorEvent.Expected(R.string.error_username_password))
			error is IOException ->
				errors.postEvent(ErrorEvent.Expected(R.string.error_network_message))
			error is WeakPasswordException ->
				events.postEvent(SignInEvent.WeakPassword)
			error is HttpException ->
				handleHttpError(error)
			else -> super.emitError(error)
		}
	}
	
	@Throws(ValidationException::class, WeakPasswordException::class)
	open fun validatePassword(password: String?): String {
		
		// isNullOrBlank also smart-casts password to non-null for the checks below.
		if (password.isNullOrBlank()) {
			throw ValidationException("Password cannot be empty")
		}
		
		//password must be at least the minimum length
		if (password.length < BuildConfig.MINIMUM_PASSWORD_LENGTH) {
			throw WeakPasswordException(passwordLengthMessage)
		}
		
		//the password is rejected when it consists of only one kind of character:
		//- only lowercase characters
		//- only uppercase characters
		//- only a number
		//- only special characters
		//- only letters, numbers and spaces
		val onlyLower = password.all { Character.isLowerCase(it) }
		val onlyUpper = password.all { Character.isUpperCase(it) }
		
		val onlyNumbers = password.toIntOrNull() != null

		val onlySpecialCharacters = password.matches(specialCharsRegex)

		// Whole-string match, so "Abcdef12" is rejected here, while "abcdef1!" fails all five
		// checks and passes once it is long enough.
		val onlyAlphanumeric = password.matches(alphanumericRegex)
		
		if(onlyLower || onlyUpper || onlyNumbers || onlySpecialCharacters || onlyAlphanumeric) {
			throw WeakPasswordException("Password must contain 3/4 of:\n\tLower case letters (a-z),\n\tUpper case letters (A-Z),\n\tNumbers (i.e. 0-9),\n\tand special characters (e.g. !@#$%^&* )")
		}

		return password
	}
	
	open fun clearFields() {
		emailError.value = null
		passwordError.value = null
		errors.value = null
	}
	
	/**
	 * Both checks always run, so email and password problems can be reported together; postValue
	 * delivers the field errors on the main thread later.
	 */
	fun validateCredentials(): Pair<String, String>? {
		val validatedEmail = try {
			Validator.validateEmail(email.value)
		} catch (e: ValidationException) {
			emailError.postValue(e.message)
			null
		}
		
		val validatedPassword = try {
			validatePassword(password.value)
		} catch (weak: WeakPasswordException) {
			// A weak password raises the dialog event instead of a field error, so passwordError
			// is left unchanged in this case.
			events.postEvent(SignInEvent.WeakPassword)
			null
		} catch (e: ValidationException) {
			passwordError.postValue(e.message)
			null
		}
		
		return if (validatedEmail != null && validatedPassword != null) {
			Pair(validatedEmail, validatedPassword)
		} else {
			null
		}
	}
	
	/**
	 * Resets the error fields after the base clean-up.
	 */
	override fun onCleared() {
		super.onCleared()
		
		clearFields()
	}
	
	companion object {
		/**
		 * Used with matches, so the whole password must be one or more of these listed symbols.
		 */
		private val specialCharsRegex = "[-/!@#$%^&_+=()]+".toRegex()

		//the regex for a-z, A-Z, 0-9 and spaces
		private val alphanumericRegex = "[a-zA-Z0-9 ]*".toRegex()

		private val passwordLengthMessage = "Password must be at least ${BuildConfig.MINIMUM_PASSWORD_LENGTH} in length"
	}
}
