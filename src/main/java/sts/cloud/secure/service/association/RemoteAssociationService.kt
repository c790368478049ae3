/*
 * Drives the prompts shown after a device is associated and reports each step through LiveData
 * streams that views observe. onAssociation checks whether the current account is an owner.
 * routeAssociationResult then chooses, by device type, a launch prompt, a member notice or a plain
 * success result. Dialog callbacks pass the user's answer to handleConfigResponse, which either
 * emits the device id so configuration can open, or asks the user to confirm leaving. Cancelling
 * that confirmation calls onAssociation again and restarts the flow. All Rx subscriptions go into
 * one CompositeDisposable.
 */
package sts.cloud.secure.service.association

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import com.iotglobal.stssecure.R
import sts.cloud.secure.Event
import sts.cloud.secure.data.model.Configuration
import sts.cloud.secure.data.model.DeviceType
import sts.cloud.secure.data.model.ROLE_OWNER
import sts.cloud.secure.service.DeviceService
import sts.cloud.secure.service.auth.AuthenticationStore
import sts.cloud.secure.view.base.DialogViewModel
import sts.cloud.secure.view.device.config.tracker.HeartbeatPeriodModel
import sts.cloud.secure.view.setup.AssociatedPayload
import sts.cloud.secure.view.util.postEvent
import sts.cloud.secure.view.util.updateOnLoadingSingle

class RemoteAssociationService(
        private val deviceService: DeviceService,
        private val authStore: AuthenticationStore
) : AssociationService {
    /**
     * Private mutable holders back the read-only LiveData overrides below, so only this class
     * emits into them.
     */
    private val mutableSetupResults = MutableLiveData<Event<Int>>()
    private val mutableBinaryDialogs = MutableLiveData<Event<DialogViewModel.Binary>>()
    private val mutableConfirmationDialogs = MutableLiveData<Event<DialogViewModel.Confirmation>>()
    private val mutableHeartbeatDialogs = MutableLiveData<Event<DialogViewModel.BinaryWithDynamicMessage>>()
    private val mutableMagnetometerIds = MutableLiveData<Event<Long>>()
    private val mutableTrackerIds = MutableLiveData<Event<Long>>()
    /**
     * Starts at false so observers see a defined loading state before any request runs.
     */
    private val mutableLoading = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Collects the account lookup subscriptions from onAssociation and the tracker configuration
     * fetch.
     */
    private val disposables = CompositeDisposable()

    override val setupResults: LiveData<Event<Int>> get() = mutableSetupResults
    override val binaryDialogs: LiveData<Event<DialogViewModel.Binary>> get() = mutableBinaryDialogs
    override val confirmationDialogs: LiveData<Event<DialogViewModel.Confirmation>> get() = mutableConfirmationDialogs
    override val heartbeatDialogs: LiveData<Event<DialogViewModel.BinaryWithDynamicMessage>> get() = mutableHeartbeatDialogs
    override val magnetometerIds: LiveData<Event<Long>> get() = mutableMagnetometerIds
    override val trackerIds: LiveData<Event<Long>> get() = mutableTrackerIds
    override val loading: LiveData<Boolean> get() = mutableLoading

    /**
     * Shows the current heartbeat period before leaving tracker setup. A null configuration or a
     * null period falls back to HeartbeatPeriodModel.defaultPeriod.
     */
    private fun postHeartbeatConfig(configuration: Configuration?, payload: AssociatedPayload) {
        val heartbeatTime = configuration?.heartbeatPeriod
        val heartbeatConfig = heartbeatTime?.let { HeartbeatPeriodModel(it).formatDuration() }
                ?: HeartbeatPeriodModel.defaultPeriod.formatDuration()

        mutableHeartbeatDialogs.postEvent(DialogViewModel.BinaryWithDynamicMessage(
                R.string.config_exit_title_tracker,
                R.string.config_exit_message_tracker,
                heartbeatConfig,
                R.string.config_exit_confirm,
                R.string.config_exit_cancel
        ) { confirmed ->
            if (!confirmed) {
                // A false answer, meaning the user cancels leaving, restarts the whole flow,
                // including the owner lookup, instead of reopening a dialog directly.
                onAssociation(payload)
            }
        })
    }

    /**
     * owner is true only when the account role equals ROLE_OWNER. Only trackers and magnetometers
     * get a configuration dialog; every other device type ends setup at once with the success
     * message.
     */
    private fun routeAssociationResult(payload: AssociatedPayload, owner: Boolean) {
        when (payload.deviceType) {
            DeviceType.Tracker, DeviceType.Magnetometer -> if (owner) {
                postConfigBinary(payload)
            } else {
                postConfigConfirmation(payload)
            }
            else -> mutableSetupResults.postEvent(R.string.setup_success)
        }
    }

    /**
     * configure is the user's answer to the launch prompt built in postConfigBinary. Accepting
     * emits the device id on the stream for its type so an observer can open configuration;
     * declining asks whether to leave without configuring.
     */
    private fun handleConfigResponse(configure: Boolean, payload: AssociatedPayload) {
        when (payload.deviceType) {
            DeviceType.Magnetometer -> if (configure) {
                mutableMagnetometerIds.postEvent(payload.deviceId)
            } else {
                mutableBinaryDialogs.postEvent(DialogViewModel.Binary(
                        R.string.config_start_exit_title,
                        R.string.config_start_exit_message,
                        R.string.config_exit_confirm,
                        R.string.config_exit_cancel
                ) { confirmed ->
                    if (!confirmed) {
                        // Cancelling the exit dialog calls onAssociation again, which shows the
                        // launch prompt again if the account is still an owner.
                        onAssociation(payload)
                    }
                })
            }
            DeviceType.Tracker -> if (configure) {
                mutableTrackerIds.postEvent(payload.deviceId)
            } else {
                // Before the tracker exit dialog, the device's configuration is fetched so the
                // dialog can show its heartbeat period; mutableLoading is handed to
                // updateOnLoadingSingle for the duration of the request.
                disposables.add(deviceService
                        .configuration(payload.deviceId)
                        .updateOnLoadingSingle(mutableLoading)
                        .subscribe({ configuration ->
                            postHeartbeatConfig(configuration, payload)
                        }, {
                            // A failed fetch still shows the exit dialog, using the default period
                            // instead of the device's own.
                            postHeartbeatConfig(null, payload)
                        }))
            }
            else -> {
            }
        }
    }

    /**
     * Builds the owner's launch prompt. Both branches send the answer to handleConfigResponse and
     * differ only in the message text; any other type returns without posting a dialog.
     */
    private fun postConfigBinary(payload: AssociatedPayload) {
        val message = when (payload.deviceType) {
            DeviceType.Magnetometer -> DialogViewModel.Binary(
                    R.string.config_launch_title,
                    R.string.config_launch_message_magnetometer,
                    R.string.config_launch_confirm,
                    R.string.config_launch_cancel
            ) { confirmed -> handleConfigResponse(confirmed, payload) }
            DeviceType.Tracker -> DialogViewModel.Binary(
                    R.string.config_launch_title,
                    R.string.config_launch_message_tracker,
                    R.string.config_launch_confirm,
                    R.string.config_launch_cancel
            ) { confirmed -> handleConfigResponse(confirmed, payload) }
            else -> return
        }

        mutableBinaryDialogs.postEvent(message)
    }

    /**
     * Non-owners get a single-button notice with no callback, so this service takes no further
     * step for them.
     */
    private fun postConfigConfirmation(payload: AssociatedPayload) {
        val message = when (payload.deviceType) {
            DeviceType.Magnetometer -> DialogViewModel.Confirmation(
                    R.string.config_launch_title,
                    R.string.config_launch_message_magnetometer_member,
                    R.string.config_launch_okay
            )
            DeviceType.Tracker -> DialogViewModel.Confirmation(
                    R.string.config_launch_title,
                    R.string.config_launch_message_tracker_member,
                    R.string.config_launch_okay
            )
            else -> return
        }

        mutableConfirmationDialogs.postEvent(message)
    }

    /**
     * This is the entry point, and the exit dialogs call it again when the user cancels leaving;
     * each call adds a new subscription to disposables.
     */
    override fun onAssociation(association: AssociatedPayload) {
        // Only account owners are offered the device configuration; errors are treated as non-owner
        disposables.add(authStore
                .getCurrentAccount()
                .map { account -> account.role == ROLE_OWNER }
                .subscribe({ owner ->
                    routeAssociationResult(association, owner)
                }, {
                    routeAssociationResult(association, false)
                }))
    }
}
