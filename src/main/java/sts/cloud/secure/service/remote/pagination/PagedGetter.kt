package sts.cloud.secure.service.remote.pagination

import io.reactivex.Single
import sts.cloud.secure.data.model.Page

interface PagedGetter<Value> {

    fun getPage(next: String? = null): Single<Page<Value>>

    // Requests page after page until no next key is returned, then joins all results
    fun forceGetAll(): Single<List<Value>> {
        var current = Request()
        // fromCallable reads current again on every repeat, so each request sends the next key
        // saved from the previous page.
        return Single.fromCallable { current }
                .flatMap { getPage(it.key) }
                .doOnSuccess { current = Request(it.next) }
                .map(Page<Value>::results)
                .repeatUntil { current.key == null }
                .reduce<List<Value>>(ArrayList(), { all, results -> all + results })
    }

    private data class Request(val key: String? = null)

}
