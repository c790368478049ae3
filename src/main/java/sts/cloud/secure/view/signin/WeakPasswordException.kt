/*
 * Thrown by validatePassword for passwords that are too short or contain only one kind of
 * character.
 */
package sts.cloud.secure.view.signin

class WeakPasswordException(message: String) : Exception(message)
