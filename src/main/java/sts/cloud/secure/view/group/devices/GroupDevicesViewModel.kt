/*
 * Shows one group's details and its device list, and sends one-shot events for delete
 * confirmation, deletion and opening a device. refresh() loads the group through GroupService. It
 * sets the list state to LOADING on subscribe, then to EMPTY, POPULATED or ERROR, and posts the
 * loaded group, from which devices is derived. showDeleteConfirmation() posts a Confirmation whose
 * action calls deleteGroup(), and a successful delete posts groupDeleted. All subscriptions are
 * added to the inherited disposables.
 */
package sts.cloud.secure.view.group.devices

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.iotglobal.stssecure.R

import sts.cloud.secure.Event
import sts.cloud.secure.data.model.Device
import sts.cloud.secure.data.model.DeviceType
import sts.cloud.secure.data.model.Group
import sts.cloud.secure.logic.error.ErrorEvent
import sts.cloud.secure.service.GroupService
import sts.cloud.secure.view.base.BaseViewModel
import sts.cloud.secure.view.base.DialogViewModel.Confirmation
import sts.cloud.secure.view.util.ListViewState
import sts.cloud.secure.view.util.post
import sts.cloud.secure.view.util.postEvent

class GroupDevicesViewModel(
    private val groupService: GroupService,
    private val groupId: Long
) : BaseViewModel() {

    private val groupDetailsData = MutableLiveData<Group.Detailed>()
    private val groupDetails: LiveData<Group.Detailed> = groupDetailsData

    val group: LiveData<Group.Detailed>
        get() = groupDetails

    /**
     * Recomputed from each group that refresh() posts, so it has no value until a load succeeds.
     */
    val devices: LiveData<List<Device>> = Transformations.map(groupDetails) {
        it.devices
    }

    /**
     * Starts as LOADING so the screen shows progress before refresh() first runs.
     */
    private val mutableListState = MutableLiveData<ListViewState>()
        .apply { value = ListViewState.LOADING }

    val listStateLiveData: LiveData<ListViewState> = mutableListState

    private val mutableConfirmation = MutableLiveData<Event<Confirmation>>()
    val confirmation: LiveData<Event<Confirmation>> = mutableConfirmation

    private val mutableGroupDeleted = MutableLiveData<Event<Unit>>()
    val groupDeleted: LiveData<Event<Unit>> = mutableGroupDeleted

    private val mutableTrackerDevice = MutableLiveData<Event<Device>>()
    val trackerDevice: LiveData<Event<Device>> = mutableTrackerDevice

    private val mutableSensorDevice = MutableLiveData<Event<Device>>()
    val sensorDevice: LiveData<Event<Device>> = mutableSensorDevice

    private fun deleteGroup(groupId: Long) {
        disposables.add(groupService.deleteGroup(groupId).subscribe({
            mutableGroupDeleted.post()
        }, {
            emitError(it)
        }))
    }

    fun openDevice(device: Device) {
        // Magnetometer and S1000 devices go to the sensor event and Tracker devices to the tracker
        // event. Any other type posts an unsupported-feature error and returns without a device
        // event.
        val deviceEvent = when (device.deviceType) {
            DeviceType.Magnetometer, DeviceType.S1000 -> mutableSensorDevice
            DeviceType.Tracker -> mutableTrackerDevice
            else -> {
                errors.postEvent(ErrorEvent.Expected(R.string.error_feature_unsupported))
                return
            }
        }
        deviceEvent.postEvent(device)
    }

    fun showDeleteConfirmation() {
        val confirmation = Confirmation(
            R.string.device_list_delete_title,
            R.string.device_list_delete_message,
            R.string.device_list_delete_confirm,
            R.string.device_list_delete_cancel
        ) {
            // Deletion runs only when the confirmation action is invoked, and it uses the groupId
            // passed to the constructor.
            deleteGroup(groupId)
        }

        mutableConfirmation.postEvent(confirmation)
    }

    fun refresh() {
        // doOnSuccess sets the state before the subscriber posts the group: a deviceCount of 0
        // gives EMPTY and 3 gives POPULATED. A failure sets ERROR and also calls emitError.
        disposables.add(groupService.getGroup(groupId)
            .doOnSuccess { group ->
                mutableListState.postValue(
                    when (group.deviceCount) {
                        0 -> ListViewState.EMPTY
                        else -> ListViewState.POPULATED
                    }
                )
            }
            .doOnSubscribe { mutableListState.postValue(ListViewState.LOADING) }
            .doOnError { mutableListState.postValue(ListViewState.ERROR) }
            .subscribe({
                groupDetailsData.postValue(it)
            }, {
                emitError(it)
            }))
    }
}
