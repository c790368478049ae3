/*
 * Feeds Android Paging from a PagedGetter, using the server's next and previous links as page
 * keys. loadInitial fetches the first page with no key, and loadAfter and loadBefore pass the
 * stored link back to the getter. Each subscription is added to a CompositeDisposable owned
 * outside, so clearing it cancels in-flight loads. Progress and failures are exposed as LiveData
 * for observers.
 */
package sts.cloud.secure.service.remote.pagination

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import io.reactivex.disposables.CompositeDisposable

import sts.cloud.secure.Event
import sts.cloud.secure.logic.error.ErrorEvent
import sts.cloud.secure.view.util.postEvent

import timber.log.Timber

class PagedDataSource<T>(
    private val source: PagedGetter<T>,
    private val disposables: CompositeDisposable,
    private val requestType: RequestState
) : PageKeyedDataSource<String, T>() {
    /**
     * Written with postValue throughout, so updates are accepted from whatever thread the
     * subscription emits on.
     */
    private val state = MutableLiveData<RequestState>()
    private val requestErrorData = MutableLiveData<Event<ErrorEvent>>()

    val liveState: LiveData<RequestState>
        get() = state

    val requestError: LiveData<Event<ErrorEvent>>
        get() = requestErrorData

    /**
     * On failure the paging callback is never invoked, so that load direction stays unfilled while
     * observers get a one-shot error event and then the ERROR state.
     */
    private fun onError(error: Throwable) {
        Timber.e(error)
        requestErrorData.postEvent(ErrorEvent.fromThrowable(error))
        state.postValue(RequestState.ERROR)
    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, T>) {
        disposables.add(
                source.getPage(params.key)
                        .subscribe({ page ->
                            callback.onResult(page.results, page.next)
                            state.postValue(RequestState.LOADED)
                        }, this::onError))
    }

    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, T>) {
        disposables.add(
                source.getPage(params.key)
                        .subscribe({ page ->
                            callback.onResult(page.results, page.previous)
                            state.postValue(RequestState.LOADED)
                        }, this::onError))
    }

    override fun loadInitial(
            params: LoadInitialParams<String>,
            callback: LoadInitialCallback<String, T>
    ) {
        // Only the initial load announces requestType on subscribe; later page loads post only
        // LOADED or ERROR.
        val request =
                source.getPage()
                        .doOnSubscribe { state.postValue(requestType) }

        disposables.add(
                request.subscribe({ page ->
                    callback.onResult(page.results, 0, page.count, page.previous, page.next)
                    state.postValue(RequestState.LOADED)
                }, this::onError))
    }
}
