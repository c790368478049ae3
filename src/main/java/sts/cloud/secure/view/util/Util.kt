/*
 * Extension helpers for views: merging two LiveData sources, toggling a loading flag around Rx
 * work, catching exceptions as null, mapping groups and routines to selectable items, and posting
 * event wrappers.
 */
package sts.cloud.secure.view.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.Single
import sts.cloud.secure.Event
import sts.cloud.secure.data.model.Group
import sts.cloud.secure.data.model.Routine

/**
 * Either source changing recomputes block from both current values, so block gets null for a
 * source that has not emitted yet.
 */
fun <T, K, R> LiveData<T>.combineWith(liveData: LiveData<K>, block: (T?, K?) -> R?): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) {
        result.value = block(this.value, liveData.value)
    }
    result.addSource(liveData) {
        result.value = block(this.value, liveData.value)
    }

    return result
}

/**
 * postValue lets the flag be set from any thread; doFinally clears it after success, error or
 * disposal.
 */
fun Completable.updateOnLoadingCompletable(loading: MutableLiveData<Boolean>): Completable =
    doOnSubscribe {
        loading.postValue(true)
    }.doFinally {
        loading.postValue(false)
    }

fun <T> Single<T>.updateOnLoadingSingle(loading: MutableLiveData<Boolean>): Single<T> =
    doOnSubscribe {
        loading.postValue(true)
    }.doFinally {
        loading.postValue(false)
    }

/**
 * Any Exception becomes null, so callers cannot tell a failure from a transform that returned
 * null.
 */
inline fun <T, R> T.transformSafely(transform: (T) -> R): R? =
    try {
        transform(this)
    } catch (e: Exception) {
        null
    }

fun Group.toSelectableItem(): SelectableItem =
    SelectableItem(this.id.toString(), this.name ?: "Unnamed Group")

fun Routine.toSelectableItem(): SelectableItem =
    SelectableItem(this.id.toString(), this.name ?: "Unnamed Routine")

fun MutableLiveData<Event<Unit>>.post() = postValue(Event(Unit))

fun <T> MutableLiveData<Event<T>>.postEvent(value: T) = postValue(Event(value))
