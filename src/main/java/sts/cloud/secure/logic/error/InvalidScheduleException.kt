/*
 * Defines fixed, message-carrying exceptions for rejected schedule input; each case is a shared
 * singleton object.
 */
package sts.cloud.secure.logic.error

sealed class InvalidScheduleException(errorMessage: String) : Exception(errorMessage) {
    object SameStartEndTime: InvalidScheduleException("Start time cannot be the same as end time.")
    object NoActiveDays: InvalidScheduleException("Please select a day.")
    object UnsupportedTimeRangeSize: InvalidScheduleException("Too many times provided. Cannot safely from schedule list.")
}
