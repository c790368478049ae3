/*
 * Drives one step of a device configuration screen, where the step is the fixed `state` passed in,
 * and tells the view what to do through one-shot LiveData events. When the state is Listening,
 * listenIfNecessary feeds two sources into listenResult: config events pushed through the
 * notification handler, and stage values polled from the device service every 30 seconds. The
 * first source to reach a decision removes the other, cancels the timeout and stops the timer.
 * listenResult then feeds mutableStateEvent with either the next state or Error. Back presses and
 * the primary action map the current state to close, exit, a confirmation dialog or the next
 * state.
 */
package sts.cloud.secure.view.device.config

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
import sts.cloud.secure.data.model.ConfigMessage
import sts.cloud.secure.data.model.ConfigurationStage
import sts.cloud.secure.data.model.Device
import sts.cloud.secure.service.DeviceService
import sts.cloud.secure.service.notification.NotificationHandler
import sts.cloud.secure.view.base.BaseViewModel
import sts.cloud.secure.view.base.DialogViewModel
import sts.cloud.secure.view.util.BackHandler
import sts.cloud.secure.view.util.post
import sts.cloud.secure.view.util.postEvent
import java.util.Timer
import java.util.TimerTask

class ConfigViewModel(
    private val deviceService: DeviceService,
    private val notificationHandler: NotificationHandler,
    val state: ConfigState
) : BaseViewModel(), BackHandler {
    /**
     * Holds the combined outcome: true when the expected message arrives, false on timeout, a
     * wrong device or an invalid transition.
     */
    private val listenResult = MediatorLiveData<Event<Boolean>>()

    private val resetEvent = MutableLiveData<Event<Unit>>()
    val resetEventView: LiveData<Event<Unit>>
        get() = resetEvent

    private val mutableStateEvent = MediatorLiveData<Event<ConfigState>>()
    val stateEventView: LiveData<Event<ConfigState>> = mutableStateEvent

    private val mutableCloseEvent = MutableLiveData<Event<Unit>>()
    val closeEventView: LiveData<Event<Unit>>
        get() = mutableCloseEvent

    private val mutableConfirmEvent = MutableLiveData<Event<DialogViewModel.Confirmation>>()
    val confirmEventView: LiveData<Event<DialogViewModel.Confirmation>>
        get() = mutableConfirmEvent

    private val exitEvent = MutableLiveData<Event<Unit>>()
    val exitEventView: LiveData<Event<Unit>>
        get() = exitEvent

    /**
     * Carries the stage read from each polled device, and only counts once observeConfigResult
     * adds it as a source.
     */
    private val messageEvent = MutableLiveData<Event<ConfigMessage>>()

    /**
     * Cancelled on timeout, on a decision or in onCleared, and a cancelled Timer accepts no new
     * tasks, so polling can run once per view model, which the listening flag also ensures.
     */
    private var timer: Timer = Timer()

    // A view recreated on rotation keeps this view model, which is already listening.
    private var listening = false

    /**
     * Configured and Error close at once, and startable states exit without asking. Every other
     * state asks first, Start with its own wording, and closes only when the user confirms.
     */
    override fun handleBack() {
        when (state) {
            is ConfigState.Configured, is ConfigState.Error -> mutableCloseEvent.post()
            else -> {
                if (isStartable(state)) {
                    exitEvent.post()
                } else {
                    val (title, message) = if (state is ConfigState.Start) {
                        R.string.config_start_exit_title to R.string.config_start_exit_message
                    } else {
                        R.string.config_exit_title to R.string.config_exit_message
                    }

                    // The bound reference is only invoked if the dialog's confirm action runs.
                    val action = mutableCloseEvent::post
                    val confirmation = DialogViewModel.Confirmation(
                        title,
                        message,
                        R.string.config_exit_confirm,
                        R.string.config_exit_cancel,
                        action
                    )
                    mutableConfirmEvent.postEvent(confirmation)
                }
            }
        }
    }

    /**
     * `state` is never reassigned here, so the view is asked to move to state.next() instead.
     */
    fun onPrimaryAction() {
        when (state) {
            is ConfigState.Configured -> mutableCloseEvent.post()
            else -> mutableStateEvent.postEvent(state.next())
        }
    }

    /**
     * The flag is set before the state check, so even a call in a non-listening state blocks every
     * later call on this instance.
     */
    fun listenIfNecessary(deviceId: Long) {
        if (listening) return
        listening = true
        val currentState = state
        when (currentState) {
            is ConfigState.Listening -> {
                viewModelScope.launch {
                    // A lazy coroutine does not run until awaited, so only completion expectations
                    // get a time limit. For example, expecting OPEN_COMPLETE fails after 120000
                    // ms, while expecting OPEN_START waits on pushes and polls with no limit.
                    val timeout = async(start = CoroutineStart.LAZY) {
                        delay(TIMEOUT)
                        timer.cancel()
                        listenResult.postEvent(false)
                    }

                    // Listen for a config push or message
                    observeConfigResult(deviceId, currentState.expecting, timeout)

                    // Poll the server for updates
                    val task = object : TimerTask() {
                        override fun run() {
                            loadConfiguration(deviceId)
                        }
                    }
                    // The first poll comes after 30 s and then every 30 s, with loadConfiguration
                    // called on the timer's own thread.
                    timer.scheduleAtFixedRate(task, TIME_INTERVAL, TIME_INTERVAL)

                    // The lazy timeout only starts, and is waited for,
                    // when listening for a completion message
                    if (currentState.isListeningComplete()) timeout.await()
                }
            }
            else -> {
            }
        }
    }

    private fun observeConfigResult(
        targetDeviceId: Long,
        message: ConfigMessage,
        timeoutResult: Deferred<Unit>
    ) {
        // A valid but different pushed message is ignored. The expected message succeeds only if
        // it names the target device, and an invalid message fails at once.
        listenResult.addSource(notificationHandler.configEvents, EventObserver { config ->
            if (isTransitionValid(state, config.message)) {
                if (config.message == message) {
                    listenResult.removeSource(messageEvent)
                    timeoutResult.cancel()
                    timer.cancel()
                    listenResult.postEvent(config.deviceId == targetDeviceId)
                }
            } else {
                listenResult.removeSource(messageEvent)
                timeoutResult.cancel()
                timer.cancel()
                listenResult.postEvent(false)
            }
        })

        // Polled stages need no device check because they were fetched for the target device.
        listenResult.addSource(messageEvent, EventObserver { result ->
            if (isTransitionValid(state, result)) {
                if (message == result) {
                    listenResult.removeSource(notificationHandler.configEvents)
                    timeoutResult.cancel()
                    timer.cancel()
                    listenResult.postEvent(true)
                }
            } else {
                listenResult.removeSource(notificationHandler.configEvents)
                timeoutResult.cancel()
                timer.cancel()
                listenResult.postEvent(false)
            }
        })

        // Each outcome posts a reset before the new state, so the view clears first.
        mutableStateEvent.addSource(listenResult, EventObserver { resultSuccess ->
            resetEvent.post()
            mutableStateEvent.postEvent(
                if (resultSuccess) {
                    state.next()
                } else {
                    ConfigState.Error
                }
            )
        })
    }

    private fun loadConfiguration(deviceId: Long) {
        disposables.add(
            deviceService.device(deviceId)
                .subscribe(::fetchDeviceConfigurationStage)
        )
    }

    private fun fetchDeviceConfigurationStage(device: Device) {
        // A null status or attributes list leaves messageEvent untouched.
        val stage = device.status?.attributes?.first { it is ConfigurationStage } as? ConfigurationStage
        stage?.let { messageEvent.postEvent(it.state) }
    }

    private fun ConfigState.Listening.isListeningComplete(): Boolean {
        return listOf(
            ConfigMessage.OPEN_COMPLETE,
            ConfigMessage.CLOSED_COMPLETE
        ).contains(expecting)
    }

    /**
     * Instruction steps and listening for a start message can be left without confirmation.
     */
    private fun isStartable(state: ConfigState): Boolean {
        return when (state) {
            is ConfigState.DeviceInstruction, is ConfigState.MagnetInstruction, is ConfigState.OpenInstruction -> true
            is ConfigState.Listening -> {
                when (state.expecting) {
                    ConfigMessage.OPEN_START, ConfigMessage.CLOSED_START -> true
                    else -> false
                }
            }
            else -> false
        }
    }

    /**
     * A message is valid if it is the expected one or the one just before it in CLOSED_START,
     * CLOSED_COMPLETE, OPEN_START, OPEN_COMPLETE. For example, expecting OPEN_START accepts a
     * stale CLOSED_COMPLETE but fails on OPEN_COMPLETE. Non-listening states accept anything.
     */
    private fun isTransitionValid(state: ConfigState, message: ConfigMessage): Boolean {
        return when (state) {
            is ConfigState.Listening -> {
                when (state.expecting) {
                    ConfigMessage.CLOSED_START -> message == ConfigMessage.CLOSED_START
                    ConfigMessage.CLOSED_COMPLETE -> message == ConfigMessage.CLOSED_START || message == ConfigMessage.CLOSED_COMPLETE
                    ConfigMessage.OPEN_START -> message == ConfigMessage.CLOSED_COMPLETE || message == ConfigMessage.OPEN_START
                    ConfigMessage.OPEN_COMPLETE -> message == ConfigMessage.OPEN_START || message == ConfigMessage.OPEN_COMPLETE
                }
            }
            else -> true
        }
    }

    /**
     * Stops polling, while the timeout coroutine ends with viewModelScope.
     */
    override fun onCleared() {
        super.onCleared()
        timer.cancel()
    }

    companion object {
        /**
         * Both values are milliseconds, as used by scheduleAtFixedRate and delay.
         */
        const val TIME_INTERVAL = 30_000L
        const val TIMEOUT = 120_000L
    }
}
