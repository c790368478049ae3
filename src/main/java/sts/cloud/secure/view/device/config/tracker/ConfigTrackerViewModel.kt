/*
 * Drives one step of a tracker configuration flow: each instance holds a fixed ConfigTrackerState
 * and turns user actions into one-shot LiveData events that move to the next state, finish, close
 * or show dialogs. In the SearchingLocation step it polls the device detail every 3 seconds for a
 * Location attribute, racing a two-minute timeout whose outcome either advances the flow or opens
 * the help dialog. The configuration steps load the device configuration, map it to picker
 * indices, and send the chosen heartbeat period or geofence radius back through DeviceService
 * before advancing. The _loadingStateLive flag, exposed as tracking, reflects those requests.
 */
package sts.cloud.secure.view.device.config.tracker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.iotglobal.stssecure.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sts.cloud.secure.Event
import sts.cloud.secure.EventObserver
import sts.cloud.secure.data.model.Configuration
import sts.cloud.secure.data.model.Device
import sts.cloud.secure.data.model.Location
import sts.cloud.secure.service.DeviceService
import sts.cloud.secure.view.base.BaseViewModel
import sts.cloud.secure.view.base.DialogViewModel
import sts.cloud.secure.view.util.BackHandler
import sts.cloud.secure.view.util.postEvent
import sts.cloud.secure.view.util.post
import sts.cloud.secure.view.util.updateOnLoadingCompletable
import sts.cloud.secure.view.util.updateOnLoadingSingle

class ConfigTrackerViewModel(
    private val deviceService: DeviceService,
    val flowType: ConfigTrackerFlowType,
    val state: ConfigTrackerState,
    private val deviceId: Long,
    trackerLocation: Location?
) : BaseViewModel(), BackHandler {

    /**
     * The pending 3-second retry from retryLoadDeviceDetail. Cancelling it on back press or on
     * timeout stops location polling.
     */
    private var retryJob: Deferred<Unit>? = null

    // A view recreated on rotation keeps this view model, which is already searching.
    private var listening = false
    /**
     * Starts from the constructor value and is replaced once device detail yields a Location;
     * onLocationClicked and the geofence update both read it.
     */
    var location: Location? = trackerLocation
        private set
    private val _stateEvents = MediatorLiveData<Event<ConfigTrackerState>>()
    val stateEvents: LiveData<Event<ConfigTrackerState>> = _stateEvents
    private val _finishEventsLive = MutableLiveData<Event<Unit>>()
    val finishEventsLive: LiveData<Event<Unit>> = _finishEventsLive
    private val _exitDialogEventsLive = MutableLiveData<Event<DialogViewModel.BinaryWithDynamicMessage>>()
    val exitDialogEventsLive: LiveData<Event<DialogViewModel.BinaryWithDynamicMessage>> = _exitDialogEventsLive
    private val _closeEventsLive = MutableLiveData<Event<Unit>>()
    val closeEventsLive: LiveData<Event<Unit>> = _closeEventsLive

    /**
     * Seeded with false so observers of tracking see no loading before any request; the
     * updateOnLoading helpers toggle it around each request.
     */
    private val _loadingStateLive = MutableLiveData<Boolean>()
        .apply { value = false }
    val tracking: LiveData<Boolean> = _loadingStateLive
    private val _configurationLive = MutableLiveData<Configuration>()
    val configuration: LiveData<Configuration> = _configurationLive
    private val _locationEventsLive = MutableLiveData<Event<Location>>()
    val locationEventsLive: LiveData<Event<Location>> = _locationEventsLive
    private val _helpDialogEventsLive = MutableLiveData<Event<DialogViewModel.Binary>>()
    val helpDialogEventsLive: LiveData<Event<DialogViewModel.Binary>> = _helpDialogEventsLive
    private val _atfSupportEventsLive = MutableLiveData<Event<Unit>>()
    val atfSupportEventsLive: LiveData<Event<Unit>> = _atfSupportEventsLive

    private val _deviceLocationLive = MutableLiveData<Location>()
    /**
     * Observed only through its registration as a source of _stateEvents, so its result reaches
     * the state logic without any view observing it directly.
     */
    private val locationSearchResult = MediatorLiveData<Event<Boolean>>()

    /**
     * Positions in HeartbeatPeriodModel.periods and GeofenceRadiusModel.models, set by the pickers
     * or by applyConfiguration; both start at the first entry.
     */
    private var heartbeatPeriodIndex = 0
    private var geofenceRadiusIndex = 0

    override fun handleBack() {
        // Cancelling first stops location polling whatever state the screen is in.
        retryJob?.cancel()

        when (state) {
            ConfigTrackerState.StartConfiguration -> {
                val heartbeatPeriod =
                    configuration.value?.heartbeatPeriod ?: HeartbeatPeriodModel.defaultPeriod.minutes
                val durationFormatted = HeartbeatPeriodModel(heartbeatPeriod).formatDuration()

                _exitDialogEventsLive.postEvent(
                    DialogViewModel.BinaryWithDynamicMessage(R.string.config_exit_title_tracker, R.string.config_exit_message_tracker,
                        durationFormatted, R.string.config_exit_confirm,
                        R.string.config_exit_cancel) {
                        // Only the confirm button finishes; cancel leaves the user on the screen.
                        if (it) {
                            _finishEventsLive.post()
                        }
                    })
            }
            ConfigTrackerState.StartReconfiguration,
            ConfigTrackerState.Reconfigured
            -> {
                _finishEventsLive.post()
            }
            ConfigTrackerState.SearchingLocation,
            ConfigTrackerState.Configured,
            ConfigTrackerState.SetHeartbeat,
            ConfigTrackerState.SetSafeZone
            -> {
                _closeEventsLive.post()
            }
            // Back does nothing once the location is configured; the up button is hidden there too.
            ConfigTrackerState.LocationConfigured -> Unit
        }
    }

    fun setHeartbeatPeriodIndex(index: Int) {
        heartbeatPeriodIndex = index
    }

    fun setGeofenceRadiusIndex(index: Int) {
        geofenceRadiusIndex = index
    }

    fun onPrimaryAction() {
        when (state) {
            // The heartbeat and safe zone steps advance only after the server accepts the update,
            // while other non-final steps advance immediately.
            ConfigTrackerState.Reconfigured, ConfigTrackerState.Configured -> {
                _finishEventsLive.post()
            }
            ConfigTrackerState.SetSafeZone -> {
                updateGeofenceConfiguration()
            }
            ConfigTrackerState.SetHeartbeat -> {
                updateHeartbeatConfiguration()
            }
            else -> {
                _stateEvents.postEvent(state.nextState(flowType))
            }
        }
    }

    fun onLocationClicked() {
        location?.also {
            _locationEventsLive.postEvent(it)
        }
    }

    fun showHelpDialog() {
        _helpDialogEventsLive.postEvent(DialogViewModel.Binary(
            R.string.config_help_title, R.string.config_help_message,
            R.string.config_help_atf_support, R.string.config_help_cancel) {
            // True is the support button, which requests support and closes; the other button
            // finishes the flow.
            if(it) {
                _atfSupportEventsLive.post()
                _closeEventsLive.post()
            } else {
                _finishEventsLive.post()
            }
        })
    }

    fun listenIfNecessary() {
        // Runs once per instance and only in the search step, so repeated calls from a recreated
        // view start no second poll or timeout.
        if (state !is ConfigTrackerState.SearchingLocation || listening) {
            return
        }
        listening = true
        viewModelScope.launch {
            // Lazy, so the 120_000 ms (two-minute) countdown only begins at the await below, after
            // the observers are attached and the first load has started.
            val timeout = async(start = CoroutineStart.LAZY) {
                delay(120_000L)
                retryJob?.cancel()
                locationSearchResult.postEvent(false)
            }
            // Attaches the observers before any load, so the result of the first request is seen.
            observeTrackerLocation(timeout)
            loadDeviceDetail()
            // If a location arrived first, the timeout has been cancelled, and this await ends the
            // coroutine with a cancellation instead of reporting false.
            timeout.await()
        }
    }

    /**
     * A location reaching _deviceLocationLive cancels the timeout and reports true; the timeout
     * reports false. Each result is consumed once: true advances, and false shows the help dialog.
     */
    private fun observeTrackerLocation(timeout: Deferred<Unit>) {
        // Any location posted here wins the race: the pending timeout is cancelled, so false is
        // never reported afterwards.
        locationSearchResult.addSource(_deviceLocationLive) {
            timeout.cancel()
            locationSearchResult.postEvent(true)
        }

        _stateEvents.addSource(locationSearchResult, EventObserver {
            if (it) {
                _stateEvents.postEvent(state.nextState(flowType))
            } else {
                showHelpDialog()
            }
        })
    }

    /**
     * Success goes to fetchLocationData; an error is emitted and no retry is scheduled, though the
     * timeout still runs.
     */
    private fun loadDeviceDetail() {
        disposables.add(
            deviceService.device(deviceId)
                .subscribe({
                    fetchLocationData(it)
                }, {
                    emitError(it)
                })
        )
    }

    private fun fetchLocationData(device: Device) {
        // Takes the first Location among the status attributes; a missing status, missing
        // attributes or no Location all lead to another attempt in 3 seconds.
        device.status?.attributes?.firstOrNull { it is Location }
            ?.also {
                location = it as Location
                _deviceLocationLive.postValue(it)
            } ?: retryLoadDeviceDetail()
    }

    private fun retryLoadDeviceDetail() {
        // Repeats until a location appears, back is pressed, the timeout fires or viewModelScope
        // is cleared.
        viewModelScope.launch {
            // Each retry replaces retryJob, so the most recent pending retry is always the one
            // that can be cancelled.
            retryJob = async(start = CoroutineStart.LAZY) {
                delay(3_000L)
                loadDeviceDetail()
            }
            retryJob?.await()
        }
    }

    fun loadConfiguration() {
        disposables.add(
            deviceService.configuration(deviceId)
                .updateOnLoadingSingle(_loadingStateLive)
                .subscribe({
                    _configurationLive.postValue(it)
                    applyConfiguration(it)
                }, {
                    emitError(it)
                })
        )
    }

    private fun applyConfiguration(config: Configuration) {
        // Maps the server's minutes onto the picker list, e.g. a heartbeatPeriod equal to the
        // third entry's minutes gives index 2.
        heartbeatPeriodIndex = HeartbeatPeriodModel.periods.indexOfFirst {
            it.minutes == config.heartbeatPeriod
        }
        // A null radius keeps the current geofence index.
        if (config.geofenceRadius != null) {
            geofenceRadiusIndex = GeofenceRadiusModel.models.indexOfFirst {
                it.radius == config.geofenceRadius
            }
        }
    }

    private fun updateGeofenceConfiguration() {
        // The radius comes from the selected index; if the location or either coordinate is null,
        // the early return sends no request.
        val radius = GeofenceRadiusModel.models[geofenceRadiusIndex].radius
        disposables.add(
            deviceService.updateConfiguration(deviceId, location?.lat ?: return, location?.long ?: return,
                radius)
                .updateOnLoadingCompletable(_loadingStateLive)
                .subscribe({
                    _stateEvents.postEvent(state.nextState(flowType))
                }, {
                    emitError(it)
                })
        )
    }

    private fun updateHeartbeatConfiguration() {
        disposables.add(
            deviceService.updateConfiguration(deviceId, HeartbeatPeriodModel.periods[heartbeatPeriodIndex].minutes)
                .updateOnLoadingCompletable(_loadingStateLive)
                .subscribe({
                    _stateEvents.postEvent(state.nextState(flowType))
                }, {
                    emitError(it)
                })
        )
    }
}
