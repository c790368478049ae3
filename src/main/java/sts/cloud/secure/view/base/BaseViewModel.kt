/*
 * Holds the error stream and Rx subscriptions that screen view models share: errors are posted as
 * events that BaseFragment observes via publicErrors, and subscriptions are cleared with the view
 * model.
 */
package sts.cloud.secure.view.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable

import sts.cloud.secure.Event
import sts.cloud.secure.logic.error.ErrorEvent
import sts.cloud.secure.view.util.postEvent

open class BaseViewModel : ViewModel() {
    protected val errors = MutableLiveData<Event<ErrorEvent>>()
    /**
     * Read-only view, so only subclasses can emit errors.
     */
    val publicErrors: LiveData<Event<ErrorEvent>> = errors
    protected val disposables = CompositeDisposable()

    open fun emitError(error: Throwable) {
        errors.postEvent(ErrorEvent.fromThrowable(error))
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every subscription and leaves the container reusable.
        disposables.clear()
    }
}
