/*
 * Base for view models that show a remotely paged list. A factory builds data sources over the
 * given getter and shares this view model's disposables, and LivePagedListBuilder turns those
 * sources into pages. Request state and errors are switched to whichever source the factory
 * currently exposes, so they follow a new source after invalidate.
 */
package sts.cloud.secure.view.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import sts.cloud.secure.Event
import sts.cloud.secure.logic.error.ErrorEvent
import sts.cloud.secure.service.remote.pagination.PagedDataSource
import sts.cloud.secure.service.remote.pagination.PagedDataSourceFactory
import sts.cloud.secure.service.remote.pagination.PagedGetter
import sts.cloud.secure.service.remote.pagination.RequestState
import sts.cloud.secure.view.util.post

abstract class PagedViewModel<T>(source: PagedGetter<T>) : BaseViewModel() {

    private val dataSourceFactory = PagedDataSourceFactory(source, disposables)
    private val boundaryEvent = MutableLiveData<Event<Unit>>()

    private val pagedList: LiveData<PagedList<T>> = with(LivePagedListBuilder(dataSourceFactory, PagedDataSourceFactory.DEFAULT_CONFIG)) {
        setBoundaryCallback(object : PagedList.BoundaryCallback<T>() {
            // Called when the list's final loaded item is reached, and posts a one-off Event into
            // boundaryEvent.
            override fun onItemAtEndLoaded(itemAtEnd: T & Any) {
                super.onItemAtEndLoaded(itemAtEnd)
                boundaryEvent.post()
            }
        })
        build()
    }

    val requestState: LiveData<RequestState> = Transformations.switchMap(
            dataSourceFactory.liveDataSource,
            PagedDataSource<T>::liveState
    )
    val requestErrorEvent: LiveData<Event<ErrorEvent>> = Transformations.switchMap(
            dataSourceFactory.liveDataSource,
            PagedDataSource<T>::requestError
    )

    val pages = pagedList

    /**
     * Delegates to the factory. requestState and requestErrorEvent then follow whatever source
     * liveDataSource holds next.
     */
    fun invalidate() {
        dataSourceFactory.invalidate()
    }
}
