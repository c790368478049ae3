/*
 * Trims an email and checks it against Android's email pattern, throwing ValidationException when
 * it is blank or malformed.
 */
package sts.cloud.secure.logic

import android.util.Patterns

import androidx.annotation.Keep

@Keep
object Validator {

    @JvmStatic
    @Throws(ValidationException::class)
    fun validateEmail(input: String?): String {
        val result = input?.trim()
        when {
            result.isNullOrBlank() -> throw ValidationException("Email cannot be empty")
            !Patterns.EMAIL_ADDRESS.matcher(result).matches() -> throw ValidationException("Invalid email address")
        }
        return result
    }
}
