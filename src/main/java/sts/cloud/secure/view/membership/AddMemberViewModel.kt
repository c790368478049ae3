/*
 * Drives the add-member screen. addUser reads the current account and stops if it has no name;
 * otherwise it validates the typed email, asks the account service to add the member, and posts
 * the member's email as a message. For an unnamed account it posts a text-input dialog whose
 * answer goes to setAccountName. setAccountName validates the name, saves it remotely, stores a
 * renamed copy of the account, then posts a confirmation. Both chains drive the same loading flag
 * and share the error outputs.
 */
package sts.cloud.secure.view.membership

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.iotglobal.stssecure.R
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.HttpException
import sts.cloud.secure.Event
import sts.cloud.secure.data.model.Account
import sts.cloud.secure.logic.ValidationException
import sts.cloud.secure.logic.Validator
import sts.cloud.secure.logic.error.ErrorParser
import sts.cloud.secure.service.AccountService
import sts.cloud.secure.service.auth.AuthenticationStore
import sts.cloud.secure.view.base.BaseViewModel
import sts.cloud.secure.view.base.DialogViewModel.Confirmation
import sts.cloud.secure.view.base.DialogViewModel.TextInput
import sts.cloud.secure.view.util.postEvent
import sts.cloud.secure.view.util.updateOnLoadingCompletable
import sts.cloud.secure.view.util.updateOnLoadingSingle

class AddMemberViewModel(private val authStore: AuthenticationStore, private val accountService: AccountService) : BaseViewModel() {
	val emailInput = MutableLiveData<String>()
	private val loading = MutableLiveData<Boolean>()
	val loadingState : LiveData<Boolean> = loading
	private val messageEvents = MutableLiveData<Event<String>>()
	val messageEventsLive : LiveData<Event<String>> = messageEvents
	private val errorMessage = MutableLiveData<String>()
	val errorMessageLive : LiveData<String> = errorMessage
	private val textInputEvents = MutableLiveData<Event<TextInput>>()
	val textInputEventsLive : LiveData<Event<TextInput>> = textInputEvents
	private val confirmationEvents = MutableLiveData<Event<Confirmation>>()
	val confirmationEventsLive : LiveData<Event<Confirmation>> = confirmationEvents

	/**
	 * HTTP failures are parsed into readable text on errorMessage; any other error goes to the
	 * base class handling.
	 */
	override fun emitError(error: Throwable) {
		when (error)
		{
			is HttpException ->
			{
				errorMessage.postValue(ErrorParser.parseHttpError(error))
			}
			else -> super.emitError(error)
		}
	}

	fun addUser()
	{
		// Clears the previous error synchronously so a stale message is not shown while the new
		// request runs.
		errorMessage.value = null
		disposables.add(
			authStore.getCurrentAccount()
				.map {
					// The name check runs before email validation, so an unnamed account gets the
					// name prompt even when the email is invalid.
					if (it.name.isNullOrBlank()) throw AccountUnnamedException()
					else Validator.validateEmail(emailInput.value)
				}.flatMap { accountService.addMember(it) }
				.updateOnLoadingSingle(loading)
				.map { it.email }
				.subscribe({ messageEvents.postEvent(it)}, { error ->
					when(error) {
						is ValidationException -> errorMessage.postValue(error.message)
						is AccountUnnamedException -> {
							// The empty string is the dialog's starting text. Setting the name
							// does not resume adding the member; addUser has to be called again.
							textInputEvents.postEvent(TextInput(
								R.string.account_name_required_title,
								R.string.account_name_confirm,
								R.string.account_name_cancel,
								"",
								::setAccountName))
						}
						else -> emitError(error)
					}
				})
		)
	}

	private fun setAccountName(name : String)
	{
		disposables.add(
			Single.just(name)
				.flatMapCompletable {
					when {
						it.isBlank() -> throw ValidationException("Name cannot be empty")
						// Blank names are already rejected above, so this check only catches
						// overlong names, such as one of 300 characters.
						it.length !in 1 .. 255 -> throw ValidationException("Name must be at least 1 character, but not more than 255")
						else -> accountService.setAccountName(it)
					}
				}
				.toSingleDefault(name)
				.flatMapCompletable { name -> authStore.getCurrentAccount()
						.flatMapCompletable {
							// The stored account is only updated after the remote rename
							// completes, so a failed request leaves it unchanged.
							account -> Completable.fromAction {
								authStore.saveAccount(account.copy(name = name))
							}
						}
				}
				.updateOnLoadingCompletable(loading)
				.subscribe(
					{ confirmationEvents.postEvent(Confirmation(
						R.string.account_name_set_title,
						R.string.account_name_set_message,
						R.string.account_name_confirm
					)) },
					::emitError)
		)
	}

	/**
	 * Marks, inside the addUser chain, that the current account needs a name before members can be
	 * added.
	 */
	class AccountUnnamedException : Exception("An account name is required")
}
