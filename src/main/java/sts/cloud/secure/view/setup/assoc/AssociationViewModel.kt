/*
 * Drives the screen where a device just set up is linked to a group, or a group is linked to a
 * routine, depending on the SetupStep it was built with. loadItems fills items with groups or
 * routines. selectItem posts a dialog that puts a CREATE entry in front of those items, and the
 * user's pick comes back through onItemSelected into selectedItem. submit then reports that
 * nothing was chosen, asks to create a new group or routine, or associates the parsed id and posts
 * the payload. Each request toggles the shared loading flag and sends failures to emitError.
 */
package sts.cloud.secure.view.setup.assoc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.iotglobal.stssecure.R
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function
import sts.cloud.secure.Event
import sts.cloud.secure.logic.error.ErrorEvent
import sts.cloud.secure.service.GroupService
import sts.cloud.secure.service.RoutineService
import sts.cloud.secure.service.association.AssociationService
import sts.cloud.secure.view.base.BaseViewModel
import sts.cloud.secure.view.base.DialogViewModel
import sts.cloud.secure.view.routine.RoutineFlow
import sts.cloud.secure.view.setup.AssociatedPayload
import sts.cloud.secure.view.setup.SetupStep
import sts.cloud.secure.view.util.BackHandler
import sts.cloud.secure.view.util.SelectableItem
import sts.cloud.secure.view.util.SelectableViewModel
import sts.cloud.secure.view.util.post
import sts.cloud.secure.view.util.postEvent
import sts.cloud.secure.view.util.toSelectableItem
import sts.cloud.secure.view.util.transformSafely
import sts.cloud.secure.view.util.updateOnLoadingCompletable
import sts.cloud.secure.view.util.updateOnLoadingSingle

/**
 * Constructing this with a DeviceSetup step throws, because selectTitle runs while selectedItem is
 * initialised.
 */
class AssociationViewModel(
    private val groupService: GroupService,
    private val routineService: RoutineService,
    private val associationService: AssociationService,
    val setupStep: SetupStep
) : BaseViewModel(), SelectableViewModel, BackHandler {
    /**
     * Posted only by associate, once the group or routine assignment completes.
     */
    private val associatedEvents = MutableLiveData<Event<AssociatedPayload>>()

    val associatedLiveData: LiveData<Event<AssociatedPayload>>
        get() = associatedEvents

    /**
     * Posted by submit when the CREATE entry is chosen, carrying this view model's own setupStep
     * unchanged.
     */
    private val setupStepEvents = MutableLiveData<Event<SetupStep>>()

    val setupStepLiveData: LiveData<Event<SetupStep>>
        get() = setupStepEvents

    private val selectionEvents = MutableLiveData<Event<DialogViewModel.Selection>>()

    val selectionLiveData: LiveData<Event<DialogViewModel.Selection>>
        get() = selectionEvents

    /**
     * Posted only by handleBack for a GroupSetup; confirming the dialog posts navigateBackEvents
     * through its callback.
     */
    private val confirmationEvents = MutableLiveData<Event<DialogViewModel.Confirmation>>()

    val confirmationLiveData: LiveData<Event<DialogViewModel.Confirmation>>
        get() = confirmationEvents

    private val navigateBackEvents = MutableLiveData<Event<Unit>>()
    val navigateBackLiveData: LiveData<Event<Unit>>
        get() = navigateBackEvents

    /**
     * Starts with the placeholder id SELECT_ID, which submit treats the same as null: nothing
     * chosen yet.
     */
    private val selectedItem: MutableLiveData<SelectableItem> = MutableLiveData<SelectableItem>().apply {
        value = SelectableItem("SELECT_ID", selectTitle(setupStep))
    }

    val selection: LiveData<SelectableItem>
        get() = selectedItem

    /**
     * Passed to updateOnLoadingSingle and updateOnLoadingCompletable around each loading,
     * association and cleanup request.
     */
    private val loading = MutableLiveData<Boolean>().apply {
        value = false
    }

    val loadingLiveData: LiveData<Boolean>
        get() = loading

    /**
     * Starts as an empty list rather than null, so selectItem can still build a dialog before
     * loadItems returns, with an empty list of loaded choices.
     */
    private val items = MutableLiveData<List<SelectableItem>>().apply {
        value = emptyList()
    }

    val itemsLiveData: LiveData<List<SelectableItem>>
        get() = items

    /**
     * Cleanup any groups that were created as part of a [RoutineSetup]
     *
     * @param setup to cleanup
     * @return completable for cleanup operation
     */
    private fun cleanupRoutineSetup(setup: SetupStep.RoutineSetup): Completable {
        // The device is removed from the group before the group is deleted, and andThen runs the
        // deletion only if the removal completes. A failed removal leaves the group in place and
        // reports the error. A moved device then goes back to the group it left.
        return when (val flow = setup.flow) {
            is RoutineFlow.Setup ->
                groupService.removeDevice(flow.groupId, flow.existingPayload.deviceId)
                        .andThen(groupService.deleteGroup(flow.groupId))
                        .andThen(flow.existingPayload.oldGroupId
                                ?.let { groupService.groupDevice(it, flow.existingPayload.deviceId) }
                                ?: Completable.complete())

            else -> Completable.complete()
        }
    }

    /**
     * Associate selected group with created device
     *
     * @param groupId to use
     * @param setup device creation
     * @return single for associated payload
     */
    private fun associateGroup(groupId: Long, setup: SetupStep.GroupSetup): Single<AssociatedPayload> {
        // The payload is built eagerly, but it is emitted only if groupDevice completes; an error
        // from groupDevice passes through as the Single's error.
        return groupService.groupDevice(groupId, setup.deviceId)
                .toSingleDefault(
                        AssociatedPayload(
                                deviceType = setup.deviceType,
                                deviceId = setup.deviceId,
                                groupId = groupId
                        )
                )
    }

    /**
     * Associate selected routine with the group of the routine flow
     *
     * @param routineId to assign
     * @param setup routine setup
     * @return single for associated payload
     */
    private fun associateRoutine(routineId: Long, setup: SetupStep.RoutineSetup): Single<AssociatedPayload> {
        // Reassign yields the shared empty payload, while Setup builds a payload carrying the
        // routine id. Any other flow throws, and the Single wrapping this call turns that into an
        // error event.
        return when (val flow = setup.flow) {
            is RoutineFlow.Reassign -> groupService.assignRoutine(flow.groupId, routineId)
                    .toSingleDefault(AssociatedPayload.empty)
            is RoutineFlow.Setup -> {
                groupService.assignRoutine(flow.groupId, routineId)
                        .toSingleDefault(flow.withRoutineId(routineId))
            }
            else -> error("Routine flow ${setup.flow} does not support association.")
        }
    }

    /**
     * Label for the synthetic CREATE entry that selectItem puts before the loaded choices.
     */
    private fun createLabel(step: SetupStep): String {
        return when (step) {
            is SetupStep.GroupSetup -> "Create a New Group +"
            is SetupStep.RoutineSetup -> "Create a New Routine +"
            is SetupStep.DeviceSetup -> throw IllegalArgumentException("Device selection not supported")
        }
    }

    /**
     * Subscribe to the completion of a device association
     *
     * @param id of association
     * @param step device is being associated to
     */
    private fun associate(id: Long, step: SetupStep) {
        // Starting from Single.just and doing the work in flatMap turns an exception from
        // associateRoutine or the else branch into an onError signal. It therefore reaches
        // emitError instead of escaping associate.
        disposables.add(
                Single.just(id)
                        // Associate with the given group or routine
                        .flatMap(Function<Long, Single<AssociatedPayload>> {
                            when (step) {
                                is SetupStep.GroupSetup -> associateGroup(id, step)
                                is SetupStep.RoutineSetup -> associateRoutine(id, step)
                                else -> throw IllegalArgumentException("Device selection not supported")
                            }
                        })
                        .updateOnLoadingSingle(loading)
                        .subscribe(associatedEvents::postEvent, ::emitError)
        )
    }

    /**
     * Label of the SELECT_ID placeholder shown before the user picks anything.
     */
    private fun selectTitle(step: SetupStep): String {
        return when (step) {
            is SetupStep.GroupSetup -> "Select a Group"
            is SetupStep.RoutineSetup -> "Select a Routine"
            is SetupStep.DeviceSetup -> throw IllegalArgumentException("Device selection not supported")
        }
    }

    /**
     * Resource id for the title of the selection dialog posted by selectItem.
     */
    private fun titleResId(step: SetupStep): Int {
        return when (step) {
            is SetupStep.GroupSetup -> R.string.association_group_select_title
            is SetupStep.RoutineSetup -> R.string.association_routine_select_title
            is SetupStep.DeviceSetup -> throw IllegalArgumentException("Device selection not supported")
        }
    }

    /**
     * Post the given setup step as an event
     *
     * @param step to post
     */
    private fun postSetupStep(step: SetupStep) = setupStepEvents.postEvent(step)

    /**
     * forceGetAll is used for both groups and routines, and each entity is converted with
     * toSelectableItem for the dialog.
     */
    private fun loadGroups(): Single<List<SelectableItem>> = groupService.forceGetAll().map {
        it.map { group -> group.toSelectableItem() }
    }

    private fun loadRoutines(): Single<List<SelectableItem>> = routineService.forceGetAll().map {
        it.map { routine -> routine.toSelectableItem() }
    }

    /**
     * Backing out of group setup needs confirmation, and backing out of an unpersisted routine
     * setup must first undo the routine setup groups. Every other case navigates back at once.
     */
    override fun handleBack() {
        if (setupStep is SetupStep.GroupSetup) {
            // Confirm when exiting early
            confirmationEvents.postEvent(
                    DialogViewModel.Confirmation(
                            title = R.string.association_group_abandon_title,
                            message = R.string.association_group_abandon_message,
                            actionText = R.string.association_confirm,
                            cancelText = R.string.association_cancel,
                            callback = navigateBackEvents::post
                    )
            )
        } else if (setupStep is SetupStep.RoutineSetup) {
            // Navigation is posted only after cleanupRoutineSetup completes. If cleanup fails, the
            // error goes to emitError and the screen stays put.
            if (!setupStep.isPersisted) {
                // Cleanup groups when backing out
                disposables.add(
                        cleanupRoutineSetup(setupStep)
                                .updateOnLoadingCompletable(loading)
                                .subscribe(navigateBackEvents::post, ::emitError)
                )
            } else {
                // A persisted routine setup is left as it is, so nothing is cleaned up.
                navigateBackEvents.post()
            }
        } else {
            navigateBackEvents.post()
        }
    }

    /**
     * Hands the payload to AssociationService; this class never calls it itself.
     */
    fun saveAssociation(association: AssociatedPayload) {
        associationService.onAssociation(association)
    }

    /**
     * postValue updates asynchronously, so selectedItem.value may still hold the previous item
     * right after this returns.
     */
    override fun onItemSelected(item: SelectableItem) = selectedItem.postValue(item)

    /**
     * Uses the same Single.just and flatMap pattern as associate, so a DeviceSetup step ends in
     * emitError instead of a thrown exception. A successful result replaces items.
     */
    fun loadItems() {
        disposables.add(
                Single.just(setupStep)
                        .flatMap(Function<SetupStep, Single<List<SelectableItem>>> {
                            when (it) {
                                is SetupStep.GroupSetup -> loadGroups()
                                is SetupStep.RoutineSetup -> loadRoutines()
                                is SetupStep.DeviceSetup -> throw IllegalArgumentException("Device selection not supported")
                            }
                        })
                        .updateOnLoadingSingle(loading)
                        .subscribe(items::postValue, ::emitError)
        )
    }

    /**
     * Only a null items value takes the error_not_ready branch. The current selection id is passed
     * as selectedId so the dialog can mark it; before any pick that id is SELECT_ID.
     */
    fun selectItem() = items.value?.let { choices ->
        val selection = DialogViewModel.Selection(
                title = titleResId(setupStep),
                actionText = R.string.association_confirm,
                cancelText = R.string.association_cancel,
                items = SelectableItem("CREATE", createLabel(setupStep)).combineWith(choices),
                selectedId = selectedItem.value?.id,
                callback = this::onItemSelected
        )

        // The dialog's callback is onItemSelected, so the user's choice lands in selectedItem for
        // submit to read.
        selectionEvents.postEvent(selection)
    } ?: errors.postEvent(ErrorEvent.Expected(R.string.error_not_ready))

    /**
     * Example: an id of "42" becomes 42L and is associated with the current step. An id that
     * transformSafely cannot turn into a Long yields null and posts ErrorEvent.Unknown.
     */
    fun submit() {
        // CREATE and SELECT_ID come before the numeric parse, so these ids never reach
        // String::toLong.
        when (val id = selectedItem.value?.id) {
            null, "SELECT_ID" ->
                // Fail, nothing has been selected
                errors.postEvent(ErrorEvent.Expected(R.string.association_error_unselected))
            "CREATE" -> postSetupStep(setupStep)
            else -> id.transformSafely(String::toLong)?.also {
                associate(it, setupStep)
            } ?: errors.postEvent(ErrorEvent.Unknown())
        }
    }
}
