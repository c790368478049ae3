package sts.cloud.secure

import androidx.lifecycle.Observer

/**
 * Observes LiveData of [Event]s and calls [onEventUnhandledContent] once per event.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>?) {
        event?.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
