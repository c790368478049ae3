/*
 * Builds a PagedDataSource each time Paging asks for one and publishes it through LiveData, so
 * observers can follow the newest source's state and errors. Invalidating the current source makes
 * Paging call create again, giving a fresh source that reloads from the first page.
 */
package sts.cloud.secure.service.remote.pagination

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PagedList

import io.reactivex.disposables.CompositeDisposable

class PagedDataSourceFactory<T>(
    private val service: PagedGetter<T>,
    private val disposables: CompositeDisposable
) : DataSource.Factory<String, T>() {
    /**
     * Holds the most recent source; postValue delivers it asynchronously, so value may lag right
     * after create.
     */
    private val dataSource = MutableLiveData<PagedDataSource<T>>()
    private var firstGeneration = true

    val liveDataSource: MutableLiveData<PagedDataSource<T>>
        get() = dataSource

    /**
     * Every new source starts in LOADING, which it posts when its first-page request subscribes.
     */
    override fun create(): DataSource<String, T> {
        val source =
                PagedDataSource(
                        service,
                        disposables,
                        RequestState.LOADING
                )
        dataSource.postValue(source)
        firstGeneration = false
        return source
    }

    /**
     * Does nothing if no source has been published yet.
     */
    fun invalidate() {
        dataSource.value?.invalidate()
    }

    companion object {
        /**
         * Requests pages of 20 and starts the next loadAfter when the list is within 20 items of
         * loaded data's end; placeholders rely on the count from loadInitial.
         */
        val DEFAULT_CONFIG: PagedList.Config =
                PagedList.Config.Builder().setEnablePlaceholders(true).setPrefetchDistance(20)
                        .setPageSize(20).build()
    }
}
