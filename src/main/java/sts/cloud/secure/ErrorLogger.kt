/*
 * Logs every throwable it is given through Timber at error level.
 */
package sts.cloud.secure

import timber.log.Timber

internal class ErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
