package sts.cloud.secure

/**
 * Wraps a value that LiveData carries as a one-shot event: the first observer to take it handles
 * it, later observers and re-deliveries (after a configuration change) see nothing.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}
