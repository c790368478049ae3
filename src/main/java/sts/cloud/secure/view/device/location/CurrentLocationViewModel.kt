package sts.cloud.secure.view.device.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import sts.cloud.secure.Event
import sts.cloud.secure.data.model.Configuration
import sts.cloud.secure.data.model.Device
import sts.cloud.secure.data.model.Location
import sts.cloud.secure.service.DeviceService
import sts.cloud.secure.view.base.BaseViewModel
import sts.cloud.secure.view.util.postEvent
import sts.cloud.secure.view.util.updateOnLoadingSingle

class CurrentLocationViewModel(
    private val deviceService: DeviceService,
    private val deviceId: Long
) : BaseViewModel(), LocationViewModel {

    private val _device = MutableLiveData<Device>()
    val device: LiveData<Device> = _device

    private val _configuration = MutableLiveData<Configuration>()
    val configuration: LiveData<Configuration> = _configuration

    /**
     * The newest entry of the location history; nothing is posted while the history is empty.
     */
    private val _location = MutableLiveData<Location>()
    val location: LiveData<Location> = _location

    /**
     * Stays unset until the first history load starts, which keeps both the map and the loading
     * view hidden.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    // The actions on the location become available once a location has arrived
    val enabled: LiveData<Boolean> = Transformations.map(location) { it != null }

    private val _locationEvent = MutableLiveData<Event<Location>>()
    val locationEvent: LiveData<Event<Location>> = _locationEvent

    override fun emitLocationEvent(location: Location) {
        _locationEvent.postEvent(location)
    }

    fun loadDevice() {
        disposables.add(deviceService.device(deviceId).subscribe(_device::postValue, ::emitError))
    }

    fun loadConfiguration() {
        disposables.add(deviceService.configuration(deviceId).subscribe(_configuration::postValue, ::emitError))
    }

    fun loadLocationHistory() {
        disposables.add(
            deviceService.locationHistory(deviceId)
                .updateOnLoadingSingle(_loading)
                .subscribe({ history ->
                    history.maxByOrNull { it.time }?.let(_location::postValue)
                }, ::emitError)
        )
    }
}
