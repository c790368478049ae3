/*
 * Drives a device settings screen: it loads one device, whether the signed-in account is an owner,
 * and the user's groups, then derives status and permission values from them. Dialog requests go
 * out as one-shot events whose callbacks point back into the private rename, delete, reset and
 * move actions. Each action runs a service call, sets the shared progress flag while it loads, and
 * posts a done event or passes the error to emitError. loadDevice must run first, because
 * openMoveDialog reads the groups it fills and configure reads the device it loads.
 */
package sts.cloud.secure.view.device.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.iotglobal.stssecure.R

import io.reactivex.Single

import org.joda.time.DateTime

import sts.cloud.secure.Event
import sts.cloud.secure.data.model.Battery
import sts.cloud.secure.data.model.BatteryLevel
import sts.cloud.secure.data.model.ConfigurationState
import sts.cloud.secure.data.model.ConnectionStatus
import sts.cloud.secure.data.model.Device
import sts.cloud.secure.data.model.DeviceType
import sts.cloud.secure.data.model.DoorState
import sts.cloud.secure.data.model.Group
import sts.cloud.secure.data.model.ROLE_OWNER
import sts.cloud.secure.logic.ValidationException
import sts.cloud.secure.logic.error.ErrorEvent
import sts.cloud.secure.service.DeviceService
import sts.cloud.secure.service.GroupService
import sts.cloud.secure.service.auth.AuthenticationStore
import sts.cloud.secure.view.base.BaseViewModel
import sts.cloud.secure.view.base.DialogViewModel.Confirmation
import sts.cloud.secure.view.base.DialogViewModel.Selection
import sts.cloud.secure.view.base.DialogViewModel.TextInput
import sts.cloud.secure.view.device.config.tracker.ConfigTrackerFlowType
import sts.cloud.secure.view.setup.GroupFlow
import sts.cloud.secure.view.setup.SetupStep
import sts.cloud.secure.view.util.SelectableItem
import sts.cloud.secure.view.util.SelectableViewModel
import sts.cloud.secure.view.util.combineWith
import sts.cloud.secure.view.util.toSelectableItem
import sts.cloud.secure.view.util.post
import sts.cloud.secure.view.util.postEvent
import sts.cloud.secure.view.util.transformSafely
import sts.cloud.secure.view.util.updateOnLoadingCompletable
import sts.cloud.secure.view.util.updateOnLoadingSingle

/**
 * The groupId argument is used as the device's current group: it selects currentGroup, is
 * preselected in the move dialog, and is the group the device is removed from when it is
 * reassigned.
 */
class DeviceSettingsViewModel(private val authStore: AuthenticationStore, private val deviceService: DeviceService, private val groupService: GroupService, private val deviceId: Long, private val groupId: Long) : BaseViewModel(), SelectableViewModel {

    private val mutableRenameDialog: MutableLiveData<Event<TextInput>> = MutableLiveData()
    val renameDialog: LiveData<Event<TextInput>> = mutableRenameDialog

    private val mutableDeleteDialog: MutableLiveData<Event<Confirmation>> = MutableLiveData()
    val deleteDialog: LiveData<Event<Confirmation>> = mutableDeleteDialog

    private val mutableResetDialog: MutableLiveData<Event<Confirmation>> = MutableLiveData()
    val resetDialog: LiveData<Event<Confirmation>> = mutableResetDialog

    // Posted once the device has been reset
    private val mutableResetDone = MutableLiveData<Event<Unit>>()
    val resetDone: LiveData<Event<Unit>> = mutableResetDone

    // Posted once the device has been deleted
    private val mutableDeleteDone = MutableLiveData<Event<Unit>>()
    val deleteDone: LiveData<Event<Unit>> = mutableDeleteDone

    private val mutableMoveDialog: MutableLiveData<Event<Selection>> = MutableLiveData()
    val moveDialog: LiveData<Event<Selection>> = mutableMoveDialog

    // Posted once the device has been moved to another group
    private val mutableReassignDone = MutableLiveData<Event<Unit>>()
    val reassignDone: LiveData<Event<Unit>> = mutableReassignDone

    // Posted to start setting up a new group for the device
    private val mutableGroupSetup = MutableLiveData<Event<SetupStep.GroupSetup>>()
    val groupSetup: LiveData<Event<SetupStep.GroupSetup>> = mutableGroupSetup

    // Posted with the device id to configure a Magnetometer
    private val mutableMagnetometerConfig = MutableLiveData<Event<Long>>()
    val magnetometerConfig: LiveData<Event<Long>> = mutableMagnetometerConfig

    // Posted with the flow type and device id to configure a Tracker
    private val mutableTrackerConfig = MutableLiveData<Event<Pair<ConfigTrackerFlowType, Long>>>()
    val trackerConfig: LiveData<Event<Pair<ConfigTrackerFlowType, Long>>> = mutableTrackerConfig

    private val mutableDevice: MutableLiveData<Device> = MutableLiveData()
    val device: LiveData<Device> = mutableDevice

    /**
     * Starts as false so that canReset and canConfigure stay false until the account lookup
     * returns.
     */
    private val mutableIsOwner: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    val isOwner: LiveData<Boolean> = mutableIsOwner

    /**
     * Both flags need a loaded device and an owner role; a null owner value counts as not owner.
     */
    val canReset = device.combineWith(isOwner) { device, isOwner -> device != null && device.canBeReset && isOwner == true }
    val canConfigure = device.combineWith(isOwner) { device, isOwner -> device != null && device.canBeConfigured && isOwner == true }
    /**
     * Transformations.map only emits once device has a value, so this stays unset until loading
     * finishes; configure treats unset as false.
     */
    val canReconfigure: LiveData<Boolean> = Transformations.map(device) { it.canBeReconfigured }

    val lastConnectionTime: LiveData<DateTime?> = Transformations.map(device) { it.status?.lastUpdated }

    /**
     * Uses the first DoorState attribute, and is null when the device has no status or no such
     * attribute.
     */
    val doorState: LiveData<DoorState?> = Transformations.map(device) { it.status?.attributes?.firstOrNull { attribute -> attribute is DoorState } as DoorState? }

    /**
     * Falls back to Unknown when there is no status or no Battery attribute.
     */
    val batteryLevel: LiveData<BatteryLevel> = Transformations.map(device) {
        val battery = it.status?.attributes?.firstOrNull { attribute -> attribute is Battery } as Battery?
        battery?.level ?: BatteryLevel.Unknown
    }
    /**
     * A status with batteryPercentage 80 gives "80%"; with no status the text is empty.
     */
    val batteryPercent: LiveData<String> = Transformations.map(device) { device ->
        device.status?.let {
            "${it.batteryPercentage}%"
        } ?: ""
    }

    /**
     * The device counts as offline unless a ConnectionStatus attribute reports online.
     */
    val connected: LiveData<Boolean> = Transformations.map(device) {
        (it.status?.attributes?.firstOrNull { attribute -> attribute is ConnectionStatus } as ConnectionStatus?)?.online == true
    }

    private val mutableCurrentGroup: MutableLiveData<Group.Summary?> = MutableLiveData()
    val currentGroup: LiveData<Group.Summary?> = mutableCurrentGroup

    /**
     * Contains all the user's groups
     */
    private val groups: MutableLiveData<List<Group.Summary>> = MutableLiveData()

    /**
     * Set to true on a successful group load and back to false on a failed one.
     */
    private val mutableGroupsLoaded: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    val groupsLoaded: LiveData<Boolean> = mutableGroupsLoaded

    private val mutableProgress: MutableLiveData<Boolean> = MutableLiveData()
    val progress: LiveData<Boolean> = mutableProgress


    /**
     * Starts three independent subscriptions whose results are posted with postValue, so they can
     * arrive in any order. Only the device request drives progress, and calling this again adds
     * another set of subscriptions.
     */
    fun loadDevice() {
        val deviceSub = deviceService.device(deviceId)
                .updateOnLoadingSingle(mutableProgress)
                .subscribe({ mutableDevice.postValue(it) }, { emitError(it) })

        // The account counts as an owner only when its role equals ROLE_OWNER.
        val isOwnerSub = authStore.getCurrentAccount().map { it.role == ROLE_OWNER }
                .subscribe({ mutableIsOwner.postValue(it) }, { emitError(it) })

        val groupSub = groupService.forceGetAll()
                .doOnError { mutableGroupsLoaded.postValue(false) }
                .subscribe({ groupList ->
                    mutableGroupsLoaded.postValue(true)
                    groups.postValue(groupList)
                    // currentGroup is only posted when groupId appears in the list; otherwise it
                    // keeps its earlier value.
                    groupList.firstOrNull { it.id == groupId }?.run {
                        mutableCurrentGroup.postValue(this)
                    }
                }, { emitError(it) })

        disposables.addAll(
                deviceSub,
                isOwnerSub,
                groupSub
        )
    }

    fun openRenameDialog() {

        // Pre-fills the dialog with an empty string if the device has not loaded yet.
        val name = device.value?.name ?: ""

        mutableRenameDialog.postEvent(TextInput(
                title = R.string.device_status_update_name_title,
                actionText = R.string.device_status_update_name_confirm,
                cancelText = R.string.device_status_update_name_cancel,
                currentValue = name,
                callback = ::renameDevice
        ))
    }

    fun openDeleteDialog() {

        mutableDeleteDialog.postEvent(Confirmation(
                title = R.string.device_status_delete_title,
                message = R.string.device_status_delete_message,
                actionText = R.string.device_status_delete_confirm,
                cancelText = R.string.device_status_delete_cancel,
                callback = ::deleteDevice
        ))
    }

    fun openResetDialog() {
        mutableResetDialog.postEvent(Confirmation(
                title = R.string.device_status_reset_title,
                message = R.string.device_status_reset_message,
                actionText = R.string.device_status_reset_confirm,
                cancelText = R.string.device_status_reset_cancel,
                callback = ::resetDevice
        ))
    }

    fun openMoveDialog() {
        // If loadDevice has not filled the groups yet, this posts error_not_ready instead of
        // opening the dialog. The extra CREATE item lets the user choose a new group, which
        // onItemSelected handles separately.
        groups.value?.map { it.toSelectableItem() }?.let { items ->

            // Combine the create new group item with the group items
            val selectableItems = SelectableItem(
                    id = "CREATE",
                    name = "Add New Group +"
            ).combineWith(items)

            mutableMoveDialog.postEvent(Selection(
                    title = R.string.move_device_title,
                    actionText = R.string.move_device_confirm,
                    cancelText = R.string.move_device_cancel,
                    items = selectableItems,
                    selectedId = groupId.toString(),
                    callback = ::onItemSelected
            ))
        } ?: errors.postEvent(ErrorEvent.Expected(R.string.error_not_ready))
    }

    /**
     * The id is parsed to a Long before the cases are checked, and the local groupId hides the
     * field, so the field is reached through this.groupId. The CREATE case is checked first.
     * Worked example: with this.groupId 7, id "42" reassigns from 7 to 42, id "7" does nothing,
     * and an id that does not parse raises an Unknown error.
     */
    override fun onItemSelected(item: SelectableItem) {

        val groupId = item.id.transformSafely(String::toLong)

        when {

            item.id == "CREATE" -> {
                // Group setup needs the device type and id, so it requires a loaded device and
                // otherwise posts error_device_type. The Reassign flow carries the old group id.
                device.value?.let {
                    mutableGroupSetup.postEvent(SetupStep.GroupSetup(
                            deviceType = it.deviceType,
                            deviceId = it.id,
                            flow = GroupFlow.Reassign(this.groupId)
                    ))
                } ?: errors.postEvent(ErrorEvent.Expected(R.string.error_device_type))
            }

            // The device is already assigned to this group
            groupId == this.groupId -> {
                return
            }

            groupId != null -> {
                reassignDevice(deviceId = deviceId, newGroupId = groupId, oldGroupId = this.groupId)
            }

            else -> {
                errors.postEvent(ErrorEvent.Unknown())
            }
        }
    }

    fun configure() {
        // A magnetometer gets its device id. A tracker gets Reconfigure when canReconfigure is
        // true and Configure otherwise. Other types, or a device that has not loaded, trigger
        // nothing.
        when (device.value?.deviceType) {
            DeviceType.Magnetometer -> {
                mutableMagnetometerConfig.postEvent(deviceId)
            }

            DeviceType.Tracker -> {
                val configType = if (canReconfigure.value == true) ConfigTrackerFlowType.Reconfigure else ConfigTrackerFlowType.Configure
                mutableTrackerConfig.postEvent(configType to deviceId)
            }

            else -> Unit
        }
    }

    private fun renameDevice(newName: String) {

        // The checks throw inside flatMap, so a bad name becomes an error of the Single and
        // reaches emitError like a service failure. For example, "   " fails the blank check and a
        // 300-character name fails the length check. The device the service returns replaces
        // device, which refreshes every value derived from it.
        val renameSub = Single.just(newName)
                .flatMap {
                    when {
                        it.isBlank() ->
                            throw ValidationException("Name cannot be empty")

                        it.length !in 1..255 ->
                            throw ValidationException("Name must be at least 1 character, but not more than 255")
                    }
                    deviceService.rename(deviceId, it)
                }.updateOnLoadingSingle(mutableProgress)
                .subscribe({ mutableDevice.postValue(it) }, { emitError(it) })

        disposables.add(renameSub)
    }

    /**
     * On completion deleteDone is posted once; failures go to emitError.
     */
    private fun deleteDevice() {
        val sub = deviceService.deleteDevice(deviceId)
                .updateOnLoadingCompletable(mutableProgress)
                .subscribe({ mutableDeleteDone.post() }, { emitError(it) })

        disposables.add(sub)
    }

    private fun resetDevice() {
        // Resets by device id and posts resetDone once the Completable completes.
        val sub = deviceService.resetDevice(deviceId)
                .updateOnLoadingCompletable(mutableProgress)
                .subscribe({ mutableResetDone.post() }, { emitError(it) })
        disposables.add(sub)
    }

    private fun reassignDevice(deviceId: Long, newGroupId: Long, oldGroupId: Long) {

        // andThen only starts the removal from the old group after the device has been added to
        // the new one. If either step fails, reassignDone is not posted and the error goes to
        // emitError.
        val sub = groupService.groupDevice(groupId = newGroupId, deviceId = deviceId)
                .andThen(groupService.removeDevice(oldGroupId, deviceId))
                .updateOnLoadingCompletable(mutableProgress)
                .subscribe({ mutableReassignDone.post() }, { emitError(it) })

        disposables.add(sub)
    }

    /**
     * True when a ConfigurationState attribute reports the device as not configured, when it is a
     * magnetometer with no status, or for any tracker. For example, a magnetometer whose state
     * reports configured gives false.
     */
    private val Device.canBeConfigured: Boolean
        get() {
            val isNotConfigured = status?.attributes
                    ?.firstOrNull { it is ConfigurationState }
                    .let { it as ConfigurationState? }
                    ?.let { !it.configured } ?: false

            val isMagnetometerWithoutStatus = deviceType == DeviceType.Magnetometer && status == null

            return isNotConfigured || isMagnetometerWithoutStatus || deviceType == DeviceType.Tracker
        }

    /**
     * True only for a tracker whose ConfigurationState reports configured; with no status or no
     * such attribute the result is false.
     */
    private val Device.canBeReconfigured: Boolean
        get() = status?.attributes?.firstOrNull { it is ConfigurationState }
                ?.let { it as ConfigurationState }
                ?.configured
                ?.let { isConfigured ->
                    deviceType == DeviceType.Tracker && isConfigured
                }
                ?: false

    /**
     * Mirrors canBeReconfigured for magnetometers: only a configured magnetometer can be reset,
     * and canReset also requires the owner role.
     */
    private val Device.canBeReset: Boolean
        get() = status?.attributes?.firstOrNull { it is ConfigurationState }
                ?.let { it as ConfigurationState }
                ?.configured
                ?.let { isConfigured ->
                    deviceType == DeviceType.Magnetometer && isConfigured
                }
                ?: false
}
