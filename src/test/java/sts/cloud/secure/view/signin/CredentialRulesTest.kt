/*
 * Checks the password and email rules in isolation. Sign-up passwords go through
 * RegisterViewModel, the lenient sign-in check through LoginViewModel, and addresses through the
 * shared Validator. A do-nothing AuthenticationService lets both view models be built without any
 * network. Robolectric runs them with a plain Application instead of the app's own.
 */
package sts.cloud.secure.view.signin

import android.app.Application
import io.reactivex.Completable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sts.cloud.secure.BuildConfig
import sts.cloud.secure.logic.ValidationException
import sts.cloud.secure.logic.Validator
import sts.cloud.secure.service.auth.AuthenticationService

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CredentialRulesTest {

    /**
     * Every operation completes at once, so no assertion here depends on an authentication result.
     */
    private object NoService : AuthenticationService {
        override fun login(username: String, password: String) = Completable.complete()
        override fun register(email: String, password: String, name: String) = Completable.complete()
        override fun requestPasswordReset(email: String) = Completable.complete()
        override fun requestVerification(email: String) = Completable.complete()
        override fun logout() = Completable.complete()
    }

    @Test
    fun passwordRules() {
        val signUp = RegisterViewModel(NoService)
        listOf(null, "", "   ").forEach { assertThrows(ValidationException::class.java) { signUp.validatePassword(it) } }
        val min = BuildConfig.MINIMUM_PASSWORD_LENGTH
        // padEnd fills the four-character seed with 'c' up to a length. With a minimum of 8, for
        // example, one short is "Ab1!ccc", which has upper case, lower case, a digit and a symbol
        // and so fails only on length.
        assertThrows(WeakPasswordException::class.java) { signUp.validatePassword("Ab1!".padEnd(min - 1, 'c')) }
        assertEquals("Ab1!".padEnd(min, 'c'), signUp.validatePassword("Ab1!".padEnd(min, 'c')))
        // One kind of character only, or only letters, digits and spaces, is weak.
        listOf("abcdefgh", "ABCDEFGH", "12345678", "!@#$%^&_", "Abcd 1234").forEach {
            assertThrows(it, WeakPasswordException::class.java) { signUp.validatePassword(it) }
        }
        // Signing in only refuses an empty password.
        val signIn = LoginViewModel(NoService)
        assertEquals("abc", signIn.validatePassword("abc"))
        assertThrows(ValidationException::class.java) { signIn.validatePassword(" ") }
    }

    @Test
    fun emailRules() {
        // Surrounding whitespace is trimmed before the check, and the trimmed address is what is
        // returned.
        assertEquals("a@example.com", Validator.validateEmail("  a@example.com "))
        listOf(null, "", "  ").forEach {
            // Null, empty and blank inputs all give the same message, so blank input counts as
            // empty before any format check.
            assertEquals("Email cannot be empty", assertThrows(ValidationException::class.java) { Validator.validateEmail(it) }.message)
        }
        listOf("nope", "a@", "@example.com", "a b@example.com").forEach {
            assertEquals("Invalid email address", assertThrows(ValidationException::class.java) { Validator.validateEmail(it) }.message)
        }
    }
}
