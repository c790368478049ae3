/*
 * Loads a device's alert history and its device record from DeviceService and exposes both as
 * LiveData. Nothing is fetched until refresh is called, which the fragment does on creation and on
 * notifications. The door state is derived from whatever device value is current.
 */
package sts.cloud.secure.view.device.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import sts.cloud.secure.data.model.Alert
import sts.cloud.secure.data.model.Device
import sts.cloud.secure.data.model.DoorState
import sts.cloud.secure.service.DeviceService
import sts.cloud.secure.view.base.BaseViewModel
import sts.cloud.secure.view.device.HistoryItem
import sts.cloud.secure.view.device.groupByDate
import sts.cloud.secure.view.util.updateOnLoadingSingle

class DeviceHistoryViewModel(
    private val deviceService: DeviceService,
    private val deviceId: Long
): BaseViewModel() {

    /**
     * Starts as an empty list, so observers get no items instead of null before the first load.
     */
    private val historyData = MutableLiveData<List<HistoryItem<List<Alert>>>>().apply { value = emptyList() }
    val alerts: LiveData<List<HistoryItem<List<Alert>>>> = historyData

    private val loadingData = MutableLiveData<Boolean>().apply { value = false }
    val loading: LiveData<Boolean> = loadingData

    private val deviceData: MutableLiveData<Device> = MutableLiveData()
    val device: LiveData<Device> = deviceData

    /**
     * Takes the first DoorState among the status attributes, or null when the status, the
     * attributes or any DoorState is missing.
     */
    val doorState: LiveData<DoorState?> =
        Transformations.map(device) { device ->
            device.status
                ?.attributes
                ?.asSequence()
                ?.filterIsInstance<DoorState>()
                ?.firstOrNull()
        }

    /**
     * Runs two independent requests, and each call adds two new subscriptions. Only the history
     * request drives the loading flag. Errors from either request go to emitError. postValue
     * allows results to arrive off the main thread.
     */
    fun refresh() {
        disposables.addAll(
            deviceService.history(deviceId)
                .map { it.filter { bundle -> bundle.alerts.isNotEmpty() }.map { it.alerts to it.time } }
                .map { groupByDate(it) }
                .updateOnLoadingSingle(loadingData)
                .subscribe(
                    historyData::postValue,
                    ::emitError
                ),
            deviceService.device(deviceId).subscribe(
                deviceData::postValue,
                ::emitError
            )
        )
    }
}
