/*
 * Tests ErrorParser against HTTP errors built from Retrofit's Response.error with a JSON body. It
 * checks which field of each payload shape becomes the message shown to the user, which status
 * code counts as forbidden, and how device-registration failures map to RegistrationError values.
 * Non-HTTP exceptions are passed in too, to check that they are recognised as such or handed back
 * unchanged.
 */
package sts.cloud.secure.logic.error

import android.app.Application
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorParserTest {

    /**
     * Builds a real HttpException with the given status and body, of the kind Retrofit raises for
     * a failed call.
     */
    private fun http(code: Int, body: String) =
        HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun parsesEachPayloadFormat() {
        // Each body maps to its expected text. An empty message falls through to
        // error_description, a list field yields its first entry, and an unknown field or a body
        // that is not JSON gives the generic text.
        mapOf(
            """{"message":"m","error_description":"d"}""" to "m",
            """{"message":"","error_description":"d"}""" to "d",
            """{"serial_number":["s1","s2"]}""" to "s1",
            """{"device_type":["Atf.X is not a valid choice."]}""" to "Device type is not supported",
            """{"other_errors":[{"message":"o"}]}""" to "o",
            """{"email":["user with that email already exists"]}""" to "User with that email already exists",
            """{"email":["Enter a valid email address."]}""" to "Enter a valid email address.",
            """{"name":["too long"]}""" to "Something went wrong",
            "<html>Bad gateway</html>" to "Something went wrong"
        ).forEach { (body, text) -> assertEquals(body, text, ErrorParser.parseHttpError(http(400, body))) }
    }

    @Test
    fun forbiddenIsOnlyA403() {
        assertTrue(ErrorParser.isForbidden(http(403, "{}")))
        assertFalse(ErrorParser.isForbidden(http(401, "{}")))
        // An IOException whose message reads 403 still does not count as forbidden; only the HTTP
        // status code matters.
        assertFalse(ErrorParser.isForbidden(IOException("403")))
    }

    @Test
    fun registrationErrors() {
        assertSame(RegistrationError.InvalidID, ErrorParser.toRegistrationError(http(400, """{"serial_number":["Id not found in inventory"]}""")))
        assertSame(RegistrationError.DuplicateDevice, ErrorParser.toRegistrationError(http(400, """{"serial_number":["This field must be unique."]}""")))
        val other = http(400, """{"message":"Nope"}""")
        val mapped = ErrorParser.toRegistrationError(other)
        assertEquals("Nope", mapped.message)
        // An error that matches no known case keeps the original exception as its cause, while a
        // non-HTTP exception is returned unchanged.
        assertSame(other, mapped.cause)
        val offline = IOException()
        assertSame(offline, ErrorParser.toRegistrationError(offline))
    }
}
