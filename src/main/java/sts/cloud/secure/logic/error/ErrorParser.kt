package sts.cloud.secure.logic.error

import java.util.Locale

import org.json.JSONObject

import retrofit2.HttpException

import timber.log.Timber

object ErrorParser {
    /**
     * The backend returns errors in several formats. Handled payloads:
     *      1. {"message": "this is the error message"}
     *      2. {"error_description": "this is the error message"}
     *      3. {"serial_number": ["this is the error message"]}
     *      4. {"device_type": [...]}
     *      5. {"other_errors": [{"message": "this is the error message"}]}
     *      6. {"email": ["this is the error message"]}
     */
    private fun parseMessage(payload: JSONObject): String = with(payload) {
        val message = optString("message")
        val errorDescription = optString("error_description")
        val serialNumbers = optJSONArray("serial_number")
        val deviceTypes = optJSONArray("device_type")
        val email = optJSONArray("email")
        val otherErrors = optJSONArray("other_errors")

        // Keys are tried in this fixed order, so a payload with both message and error_description
        // yields message; arrays contribute only their first element.
        when {
            message.isNotBlank() -> message
            errorDescription.isNotBlank() -> errorDescription
            serialNumbers != null -> serialNumbers.getString(0)
            // The array content is ignored; any device_type error maps to one fixed text.
            deviceTypes != null -> "Device type is not supported"
            otherErrors != null -> otherErrors.getJSONObject(0).getString("message")
            email != null -> {
                val emailError = email.getString(0)
                if (emailError == "User with that email already exists".lowercase(Locale.ENGLISH)) {
                    "User with that email already exists"
                } else {
                    emailError
                }
            }
            else -> throw Exception("Unsupported message from payload: $payload")
        }
    }

    fun parseHttpError(error: HttpException): String  {
        // Any failure, including an unparsable body or the unsupported-payload exception, falls
        // back to message() unless it is null or the placeholder, then to a generic text.
        return try {
            parseMessage(JSONObject(error.response()?.errorBody()?.string()))
        } catch (e: Exception) {
            Timber.e(e, "Error parsing: $error")
            error.message().takeIf { it != null && it != "Response.error()" }
                ?: "Something went wrong"
        }
    }

    /**
     * Only an HttpException whose code() equals 403 counts as forbidden.
     */
    fun isForbidden(error: Throwable) = error is HttpException && error.code() == 403

    fun toRegistrationError(error: Throwable): Throwable {
        return when (error) {
            is HttpException -> {
                val errorMessage = ErrorParser.parseHttpError(error)
                // Matching is on the exact parsed text; anything else becomes a plain Exception
                // wrapping the original.
                when(errorMessage) {
                    "Id not found in inventory" -> RegistrationError.InvalidID
                    "This field must be unique." -> RegistrationError.DuplicateDevice
                    else -> Exception(errorMessage, error)
                }
            }
            else -> error
        }
    }
}
