/*
 * ViewModel for a group's settings screen: it loads the group and the routine list, renames the
 * group and reassigns its routine. Dialogs are requested through one-shot events, and each event
 * carries a callback into this model (renameGroup, onItemSelected). loadGroup must finish before
 * showRoutineSelection is called, because only loadGroup fills the routine list. Each service
 * chain is kept in disposables and toggles loadingState through updateOnLoadingSingle, and every
 * failure goes to emitError.
 */
package sts.cloud.secure.view.group.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.iotglobal.stssecure.R
import io.reactivex.Single
import sts.cloud.secure.Event
import sts.cloud.secure.data.model.Group
import sts.cloud.secure.data.model.Routine
import sts.cloud.secure.logic.ValidationException
import sts.cloud.secure.logic.error.ErrorEvent
import sts.cloud.secure.service.GroupService
import sts.cloud.secure.service.RoutineService
import sts.cloud.secure.view.base.BaseViewModel
import sts.cloud.secure.view.base.DialogViewModel.Selection
import sts.cloud.secure.view.base.DialogViewModel.TextInput
import sts.cloud.secure.view.routine.RoutineFlow
import sts.cloud.secure.view.setup.SetupStep
import sts.cloud.secure.view.util.SelectableItem
import sts.cloud.secure.view.util.SelectableViewModel
import sts.cloud.secure.view.util.postEvent
import sts.cloud.secure.view.util.toSelectableItem
import sts.cloud.secure.view.util.transformSafely
import sts.cloud.secure.view.util.updateOnLoadingSingle

class GroupSettingsViewModel(
    private val groupService: GroupService,
    private val routineService: RoutineService,
    private val groupId: Long
) : BaseViewModel(), SelectableViewModel {

    private val textInputRequest = MutableLiveData<Event<TextInput>>()
    val textInputEvents: LiveData<Event<TextInput>> = textInputRequest

    private val selectionRequest = MutableLiveData<Event<Selection>>()
    val selectionEvents: LiveData<Event<Selection>> = selectionRequest

    private val setupRequest = MutableLiveData<Event<SetupStep.RoutineSetup>>()
    val setupEvents: LiveData<Event<SetupStep.RoutineSetup>> = setupRequest

    private val mutableGroup = MutableLiveData<Group.Detailed>()
    val group: LiveData<Group.Detailed> = mutableGroup

    private val mutableRoutine: MutableLiveData<Routine> = MutableLiveData()
    val routine: LiveData<Routine> = mutableRoutine

    private val routines: MutableLiveData<List<Routine>> = MutableLiveData()

    private val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean> = loadingState

    init {
        // Placeholder shown until loadGroup or assignRoutine posts the real routine.
        mutableRoutine.value = Routine(name = "Loading...")
        loadingState.value = false
    }

    /**
     * After assigning, the group is fetched again so the posted group and the routine lookup both
     * use the stored routineId rather than the requested one.
     */
    private fun assignRoutine(groupId: Long, routineId: Long) {
        disposables.add(groupService.assignRoutine(groupId, routineId)
            .andThen(groupService.getGroup(groupId))
            .doOnSuccess(mutableGroup::postValue)
            .map { it.routineId }
            .flatMap { routineService.getRoutine(it) }
            .updateOnLoadingSingle(loadingState)
            .subscribe(
                { assignedRoutine ->
                    mutableRoutine.postValue(assignedRoutine)
                }, { error ->
                    emitError(error)
                }
            ))
    }

    private fun renameGroup(newName: String) {
        disposables.add(Single.just(newName)
            .flatMap { name ->
                when {
                    // The blank check comes first, so whitespace-only input such as "   " (length
                    // 3) is rejected here instead of passing the length check.
                    name.isBlank() -> throw ValidationException("Name cannot be empty")
                    // For example, a 256-character name fails here. Because the throw is inside
                    // flatMap, it becomes an error of the Single and reaches emitError.
                    name.length !in 1..255 -> throw ValidationException("Name must be at least 1 character, but not more than 255")
                    else -> groupService.editGroupName(groupId, name)
                }
            }
            .updateOnLoadingSingle(loadingState)
            .subscribe(
                { mutableGroup.postValue(it) }, { emitError(it) }
            ))
    }

    override fun onItemSelected(item: SelectableItem) {
        // id is null when item.id cannot be turned into a Long, as with "CREATE".
        val id = item.id.transformSafely(String::toLong)
        // The raw string is checked first, so the create entry never reaches the numeric branches.
        when (item.id) {
            "CREATE" -> setupRequest.postEvent(SetupStep.RoutineSetup(RoutineFlow.Reassign(groupId)))
            else -> when (id) {
                // Picking the routine that is already assigned does nothing. This branch comes
                // before null, so if the group is not loaded and id is null, the method returns
                // here and posts no error.
                group.value?.routineId -> return
                null -> errors.postEvent(ErrorEvent.Unknown())
                else -> assignRoutine(groupId, id)
            }
        }
    }

    fun showRoutineSelection() {
        // routines is set only by loadGroup, so this shows an error until that call has succeeded.
        val values = routines.value ?: run {
            errors.postEvent(ErrorEvent.Expected(R.string.error_not_ready))
            return
        }
        val selectionValues = mutableListOf<SelectableItem>()
        values.forEach { routine ->
            selectionValues += routine.toSelectableItem()
        }
        // Added after every routine, so the create option always comes last.
        selectionValues += SelectableItem("CREATE", "Add New Routine +")
        val selection = Selection(
            R.string.group_settings_routine_assign_title,
            R.string.group_settings_routine_assign_confirm,
            R.string.group_settings_routine_assign_cancel,
            selectionValues,
            routine.value?.id.toString(),
            ::onItemSelected
        )
        selectionRequest.postEvent(selection)
    }

    fun loadGroup() {
        // updateOnLoadingSingle sits before flatMap, so the loading flag covers the group fetch
        // and not the routine fetch.
        disposables.add(groupService.getGroup(groupId)
            .doOnSuccess(mutableGroup::postValue)
            .updateOnLoadingSingle(loadingState)
            .flatMap { group ->
                routineService.forceGetAll()
                    .doOnSuccess { routines ->
                        val assignedRoutine = routines.firstOrNull { it.id == group.routineId }
                        // The displayed routine changes only if the group's routineId matches a
                        // routine in the list. Otherwise the previous value, such as the
                        // placeholder, stays.
                        assignedRoutine?.let { mutableRoutine.postValue(it) }
                    }
            }
            .subscribe(routines::postValue, ::emitError))
    }

    fun showRenameDialog() {
        // The current name is prefilled, or an empty field if the group has not loaded yet.
        val textInput = TextInput(
            R.string.group_settings_rename_prompt,
            R.string.group_settings_confirm,
            R.string.group_settings_cancel,
            group.value?.name ?: "",
            ::renameGroup
        )
        textInputRequest.postEvent(textInput)
    }

}
