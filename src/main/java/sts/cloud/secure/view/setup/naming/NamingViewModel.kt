/*
 * Backs a setup screen that takes one name and, based on the fixed SetupStep, renames a device,
 * creates a group or creates a routine. submit() reads the name input, picks the action from the
 * step and, on success, posts the next SetupStep as a one-shot event on steps. Validation failures
 * are shown as text on error, and other errors go to the base class. Back navigation either asks
 * to skip naming on the device step or posts finished. Each request is added to disposables, and
 * loadingState is passed to it.
 */
package sts.cloud.secure.view.setup.naming

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.iotglobal.stssecure.R
import io.reactivex.Completable
import io.reactivex.Single
import sts.cloud.secure.Event
import sts.cloud.secure.data.model.DeviceType
import sts.cloud.secure.logic.ValidationException
import sts.cloud.secure.service.DeviceService
import sts.cloud.secure.service.GroupService
import sts.cloud.secure.service.RoutineService
import sts.cloud.secure.view.base.BaseViewModel
import sts.cloud.secure.view.base.DialogViewModel
import sts.cloud.secure.view.routine.RoutineFlow
import sts.cloud.secure.view.setup.AssociatedPayload
import sts.cloud.secure.view.setup.GroupFlow
import sts.cloud.secure.view.setup.SetupStep
import sts.cloud.secure.view.util.BackHandler
import sts.cloud.secure.view.util.postEvent
import sts.cloud.secure.view.util.post
import sts.cloud.secure.view.util.updateOnLoadingSingle

class NamingViewModel : BaseViewModel, BackHandler {
    private val deviceService: DeviceService
    private val groupService: GroupService
    private val routineService: RoutineService

    private val name: MutableLiveData<String>
    private val loadingState: MutableLiveData<Boolean>
    val isLoading: LiveData<Boolean>

    private val confirmationState: MutableLiveData<Event<DialogViewModel.Confirmation>>
    val confirmation: LiveData<Event<DialogViewModel.Confirmation>>

    private val stepState: MutableLiveData<Event<SetupStep>>
    val steps: LiveData<Event<SetupStep>>

    private val finishedState: MutableLiveData<Event<Unit>>
    val finished: LiveData<Event<Unit>>

    private val errorState: MutableLiveData<String>
    val error: LiveData<String>

    /**
     * Returns the same holder that submit reads, so two-way binding writes straight into the value
     * that gets submitted.
     */
    val nameInput: MutableLiveData<String>
        get() = name

    private val setupStep: SetupStep
    val step: SetupStep
        get() = setupStep

    constructor(
            deviceService: DeviceService,
            groupService: GroupService,
            routineService: RoutineService,
            setupStep: SetupStep) {
        this.deviceService = deviceService
        this.groupService = groupService
        this.routineService = routineService

        this.name = MutableLiveData<String>()
        this.loadingState = MutableLiveData<Boolean>()
        this.isLoading = loadingState

        this.confirmationState = MutableLiveData<Event<DialogViewModel.Confirmation>>()
        this.confirmation = confirmationState

        this.setupStep = setupStep

        this.stepState = MutableLiveData<Event<SetupStep>>()
        this.steps = stepState

        this.finishedState = MutableLiveData<Event<Unit>>()
        this.finished = finishedState

        this.errorState = MutableLiveData<String>()
        this.error = errorState
    }

    /**
     * For a reassignment the device leaves its old group only after it has joined the new one. A
     * plain setup has nothing to undo, so it completes at once.
     */
    private fun completeGroupSetup(setup: SetupStep.GroupSetup): Completable =
        when (setup.flow) {
            is GroupFlow.Setup -> Completable.complete()
            is GroupFlow.Reassign -> groupService.removeDevice(setup.flow.oldGroupId, setup.deviceId)
        }

    /**
     * Every group step built here starts in the Setup flow, never Reassign.
     */
    private fun createGroupSetup(type: DeviceType, id: Long) =
        SetupStep.GroupSetup(type, id, GroupFlow.Setup)

    private fun renameDevice(name: String, id: Long) =
        if (name.isBlank()) {
            // The blank check runs first, so empty or whitespace-only names fail here; the range
            // check below can then only fail on length, e.g. a 256-character name.
            throw ValidationException("Name cannot be empty")
        } else if (name.length !in 1..255) {
            throw ValidationException("Name must be at least 1 character, but not more than 255")
        } else {
            // The returned device, not the input, supplies the type and id for the next group
            // step.
            deviceService.rename(id, name).map { device ->
                createGroupSetup(device.deviceType, device.id)
            }
        }

    private fun createGroup(name: String, setup: SetupStep.GroupSetup) =
        if (name.isBlank()) {
            throw ValidationException("Name cannot be empty")
        } else if (name.length !in 1..255) {
            throw ValidationException("Name must be at least 1 character, but not more than 255")
        } else {
            // Order matters: create the group, add the device to it, then undo any old membership,
            // and carry the group forward for its id.
            groupService.createNewGroup(name).flatMap { group ->
                groupService
                        .groupDevice(group.id, setup.deviceId)
                        .andThen(completeGroupSetup(setup))
                        .andThen(Single.just(group))
            }.map { group ->
                SetupStep.RoutineSetup(
                        flow = RoutineFlow.Setup(
                                existingPayload = AssociatedPayload(
                                        deviceType = setup.deviceType,
                                        deviceId = setup.deviceId,
                                        groupId = group.id,
                                        oldGroupId = (setup.flow as? GroupFlow.Reassign)?.oldGroupId)))
            }
        }

    private fun createRoutine(name: String, setup: SetupStep.RoutineSetup) =
        if (name.isBlank()) {
            throw ValidationException("Name cannot be empty")
        } else if (name.length !in 1..255) {
            throw ValidationException("Name must be at least 1 character, but not more than 255")
        } else {
            // A validation exception thrown in the flatMap lambda inside submit reaches the
            // subscriber as an error, not as a crash.
            routineService.createRoutine(name).flatMap { routine ->
                when (val flow = setup.flow) {
                    is RoutineFlow.Setup ->
                        groupService.assignRoutine(flow.groupId, routine.id)
                                .toSingleDefault(flow.withRoutineId(routine.id))
                                .map { payload -> RoutineFlow.Setup(payload) to routine }
                    is RoutineFlow.Reassign ->
                        groupService.assignRoutine(flow.groupId, routine.id)
                                .toSingleDefault(setup.flow to routine)
                    else -> Single.just(setup.flow to routine)
                }
            }.map { (flow, routine) ->
                SetupStep.RoutineSetup(
                        flow = flow,
                        routine = routine)
            }
        }

    override fun handleBack() {
        // Only the device step offers a skip, and it first asks for confirmation; every other step
        // just ends the flow.
        if (setupStep is SetupStep.DeviceSetup) {
            showSkipConfirmation()
        } else {
            finishedState.post()
        }
    }

    override fun emitError(error: Throwable) {
        // Validation messages are shown inline as text; all other failures keep the base class
        // handling.
        if (error is ValidationException) {
            errorState.postValue(error.message)
        } else {
            super.emitError(error)
        }
    }

    fun showSkipConfirmation() {
        (setupStep as? SetupStep.DeviceSetup)?.apply {
            confirmationState.postEvent(
                    DialogViewModel.Confirmation(
                            title = R.string.naming_skip_title,
                            message = R.string.naming_skip_message,
                            actionText = R.string.naming_skip_action,
                            cancelText = R.string.naming_cancel,
                            callback = { stepState.postEvent(createGroupSetup(deviceType, deviceId)) }))
        }
    }

    fun submit() {
        // Clears the last message at once with a direct set rather than a post, so this must be
        // called on the main thread.
        errorState.value = null

        // Adding the subscription to disposables ties the request to the base class, which holds
        // disposables.
        disposables.add(
                Single
                        .just(name.value)
                        .flatMap { name ->
                            when (val step = step) {
                                is SetupStep.DeviceSetup -> renameDevice(name, step.deviceId)
                                is SetupStep.GroupSetup -> createGroup(name, step)
                                is SetupStep.RoutineSetup -> createRoutine(name, step)
                            }
                        }
                        .updateOnLoadingSingle(loadingState)
                        .subscribe(
                                { stepState.postEvent(it) },
                                { emitError(it) }))
    }
}
