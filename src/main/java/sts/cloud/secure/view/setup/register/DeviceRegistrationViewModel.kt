/*
 * Checks a typed serial, registers the device through DeviceService and reports the outcome as
 * one-shot LiveData events. connect reads serial, checks it for the given type, calls createDevice
 * and maps the returned id into a DeviceSetup step posted on setupEvent, while loadingData follows
 * the request. Failures pass through ErrorParser and then emitError. Invalid, validation and
 * duplicate errors become a confirmation dialog whose action posts contactSupportEvent. Other
 * errors go to the base class.
 */
package sts.cloud.secure.view.setup.register

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.iotglobal.stssecure.R
import io.reactivex.Single
import java.util.Locale
import sts.cloud.secure.Event
import sts.cloud.secure.data.model.DeviceType
import sts.cloud.secure.logic.ValidationException
import sts.cloud.secure.logic.error.ErrorParser
import sts.cloud.secure.logic.error.RegistrationError
import sts.cloud.secure.service.DeviceService
import sts.cloud.secure.view.base.BaseViewModel
import sts.cloud.secure.view.base.DialogViewModel.Confirmation
import sts.cloud.secure.view.setup.SetupStep
import sts.cloud.secure.view.util.post
import sts.cloud.secure.view.util.postEvent
import sts.cloud.secure.view.util.updateOnLoadingSingle

class DeviceRegistrationViewModel(
    private val deviceService: DeviceService,
    val deviceType: DeviceType
    ) : BaseViewModel() {

    /**
     * connect reads this once per call, and a null value fails as a ValidationException.
     */
    val serial = MutableLiveData<String>()

    private val contactSupportEvent = MutableLiveData<Event<Unit>>()
    val contactSupportData: LiveData<Event<Unit>> = contactSupportEvent

    private val dialogEvent = MutableLiveData<Event<Confirmation>>()
    val dialogData: LiveData<Event<Confirmation>> = dialogEvent

    private val setupEvent = MutableLiveData<Event<SetupStep.DeviceSetup>>()
    val setupData: LiveData<Event<SetupStep.DeviceSetup>> = setupEvent

    private val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingData

    /**
     * Only S1000 serials are trimmed, upper-cased and checked; every other type returns the raw
     * input unchanged. For example, " ab12cd " becomes "AB12CD" and matches the six-character
     * pattern.
     */
    private fun validateSerial(serialIn: String, type: DeviceType): String {
        val serial = serialIn
            .trim()
            .uppercase(Locale.getDefault())
        return when(type) {
            DeviceType.S1000 -> {
                // A short value such as "AB1" fails here before any pattern is tried.
                if (serial.length < 4) {
                    throw ValidationException("Serial doesn't match expected format for $type")
                }
                // Regex.matches needs the whole string to match, so 16 hex characters fit none of
                // the 6, 14 or 15 length patterns and throw.
                if (!serial.matchesAny(serialPatterns)) {
                    throw ValidationException("Something went wrong")
                }
                serial
            }
            DeviceType.Magnetometer -> serialIn
            DeviceType.Tracker -> serialIn
            DeviceType.Unknown -> serialIn
        }
    }

    private fun String.matchesAny(patterns: List<Regex>): Boolean {
        return patterns.asSequence().any { it.matches(this) }
    }

    companion object {
        // Accepted serial number formats
        private val serialPatterns: List<Regex> = listOf(
            "[A-Z\\d]{6}".toRegex(),
            "[A-F\\d]{14}".toRegex(),
            "[\\d]{15}".toRegex()
        )
    }

    /**
     * Maps the two user-fixable cases to specific dialog text; anything unmatched keeps the base
     * handling.
     */
    override fun emitError(error: Throwable) {
        when {
            error is RegistrationError.InvalidID
                    || error is ValidationException -> contactSupportWith(
                messageRes = R.string.device_reg_error_invalid_message,
                titleRes = R.string.device_reg_error_invalid_title
            )
            error is RegistrationError.DuplicateDevice -> contactSupportWith(
                messageRes = R.string.device_reg_error_in_use_message,
                titleRes = R.string.device_reg_error_in_use_title
            )
            else -> super.emitError(error)
        }
    }

    /**
     * The support event is posted only if the user picks the dialog's action; cancel posts
     * nothing.
     */
    private fun contactSupportWith(@StringRes messageRes: Int, @StringRes titleRes: Int) {
        dialogEvent.postEvent(
            Confirmation(
                title = titleRes,
                message = messageRes,
                actionText = R.string.device_reg_contact,
                cancelText = R.string.device_reg_cancel,
                callback = {
                    contactSupportEvent.post()
                }
            )
        )
    }

    fun connect() {
        // Each call adds a new subscription to disposables. Any failure in the chain, from a
        // missing serial to the service call, is converted by ErrorParser before reaching
        // emitError.
        disposables.add(Single.create<String> { emitter ->
            serial.value?.let {
                emitter.onSuccess(it)
            } ?: emitter.onError(ValidationException("No serial provided"))
            }
            .map { validateSerial(it, deviceType) }
            .flatMap { deviceService.createDevice(it, deviceType) }
            .map {
                // Only the created device's id is kept, paired with the view model's type.
                SetupStep.DeviceSetup(deviceType, it.id)
            }
            .onErrorResumeNext { Single.error(ErrorParser.toRegistrationError(it)) }
            .updateOnLoadingSingle(loadingData)
            .subscribe(
                { setupEvent.postEvent(it) },
                { emitError(it) }
            ))
    }

    /**
     * Posts the support event directly, with no confirmation dialog.
     */
    fun requestContactSupport() {
        contactSupportEvent.post()
    }
}
