package sts.cloud.secure.logic.error

/**
 * ErrorParser.toRegistrationError produces these from exact HTTP error texts; they carry no message.
 */
sealed class RegistrationError : Exception() {
    object InvalidID: RegistrationError()
    object DuplicateDevice: RegistrationError()
}
