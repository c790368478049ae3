/*
 * Exception carrying the message of a failed input check, thrown by Validator.
 */
package sts.cloud.secure.logic

class ValidationException(message: String) : Exception(message)
