/*
 * Loads a device's location history from DeviceService and groups it by date into headers and
 * entries. It exposes that list, a busy flag and a list state as LiveData. It also implements
 * LocationViewModel, so rows can post location events that the fragment turns into map intents.
 * Each subscription is added to disposables.
 */
package sts.cloud.secure.view.device.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import sts.cloud.secure.Event
import sts.cloud.secure.data.model.Location
import sts.cloud.secure.service.DeviceService
import sts.cloud.secure.view.base.BaseViewModel
import sts.cloud.secure.view.device.HistoryItem
import sts.cloud.secure.view.device.groupByDate
import sts.cloud.secure.view.util.ListViewState
import sts.cloud.secure.view.util.postEvent
import sts.cloud.secure.view.util.updateOnLoadingSingle

class LocationHistoryViewModel(
    private val deviceService: DeviceService,
    private val deviceId: Long
) : BaseViewModel(), LocationViewModel {

    private val _loading = MutableLiveData<Boolean>()
    val isBusy: LiveData<Boolean>
        get() = _loading

    private val _viewState = MutableLiveData<ListViewState>()
    val status: LiveData<ListViewState>
        get() = _viewState

    private val _locationEvent = MutableLiveData<Event<Location>>()
    val locationEvent: LiveData<Event<Location>>
        get() = _locationEvent

    private val _history = MutableLiveData<List<HistoryItem<Location>>>()
    val history: LiveData<List<HistoryItem<Location>>>
        get() = _history

    /**
     * Seeds values so observers see not busy, LOADING and an empty list before the first load.
     */
    init {
        this._loading.value = false
        this._viewState.value = ListViewState.LOADING
        this._history.value = listOf()
    }

    override fun emitLocationEvent(location: Location) {
        _locationEvent.postEvent(location)
    }

    fun loadLocationHistory() {
        // Clears the list before the request so entries from the previous load disappear while the
        // new one runs.
        _history.postValue(listOf())
        disposables.add(deviceService.locationHistory(deviceId).map {
            // Pairs each location with its own time as the key that groupByDate uses.
            it.map { item -> (item to item.time) }
        }.map {
            groupByDate(it)
        }.updateOnLoadingSingle(_loading).doOnSuccess {
            // State sequence: LOADING on subscribe, then EMPTY if the grouped list has no items or
            // POPULATED otherwise; a failed request sets ERROR instead.
            if (it.isEmpty()) _viewState.postValue(
                ListViewState.EMPTY
            ) else _viewState.postValue(ListViewState.POPULATED)
        }
            .doOnError { _viewState.postValue(ListViewState.ERROR) }
            .doOnSubscribe { _viewState.postValue(ListViewState.LOADING) }
            .subscribe({
                _history.postValue(it)
            }, {
                emitError(it)
            }))
    }
}
