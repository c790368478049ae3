/*
 * Classifies any Throwable into a fixed set of error events, logging its cause (or the error
 * itself) at debug level before choosing.
 */
package sts.cloud.secure.logic.error

import java.io.IOException

import retrofit2.HttpException

import timber.log.Timber

sealed class ErrorEvent {
    object Forbidden : ErrorEvent()
    object TokenNotFound : ErrorEvent()
    object Connection : ErrorEvent()
    data class Unknown(private val error: Throwable? = null) : ErrorEvent()
    data class Network(val message: String) : ErrorEvent()
    data class Expected(val messageId: Int) : ErrorEvent()

    companion object {
        fun fromThrowable(error: Throwable): ErrorEvent {
            Timber.d(error.cause ?: error)
            return when {
                // Checked first so that a 403 HttpException becomes Forbidden rather than Network.
                ErrorParser.isForbidden(error) -> Forbidden
                error is NoTokenException -> TokenNotFound
                error is IOException -> Connection
                error is HttpException -> Network(ErrorParser.parseHttpError(error))
                // Any other throwable with a message, e.g. IllegalStateException("busy"), yields
                // Network("busy").
                error.message != null -> error.message?.let { Network(it) } ?: Unknown(error)
                else -> Unknown(error)
            }
        }
    }
}
