/*
 * Backs a routine settings screen: it holds the routine and its light groups in LiveData and turns
 * user actions into one-shot events for the view. Delete and rename first post a Confirmation or
 * TextInput event, and the lambda attached to that event calls the private method that does the
 * service work. Each subscription is added to disposables, and each failure goes to emitError.
 * loadGroups should run before confirmDeleteRoutine, because deletion is refused only once a
 * non-empty group list has been loaded.
 */
package sts.cloud.secure.view.routine.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.iotglobal.stssecure.R
import sts.cloud.secure.Event
import sts.cloud.secure.data.model.LightGroup
import sts.cloud.secure.data.model.Routine
import sts.cloud.secure.logic.error.ErrorEvent
import sts.cloud.secure.service.RoutineService
import sts.cloud.secure.view.base.BaseViewModel
import sts.cloud.secure.view.base.DialogViewModel.Confirmation
import sts.cloud.secure.view.base.DialogViewModel.TextInput
import sts.cloud.secure.view.util.post
import sts.cloud.secure.view.util.postEvent
import sts.cloud.secure.view.util.updateOnLoadingCompletable
import sts.cloud.secure.view.util.updateOnLoadingSingle

class RoutineSettingsViewModel(
    private val routineService: RoutineService,
    routine: Routine
) : BaseViewModel() {
    /**
     * The id is taken once from the constructor argument, so renames that replace mutableRoutine
     * never change which routine is edited or deleted.
     */
    private val routineId = routine.id

    private val mutableConfirmations = MutableLiveData<Event<Confirmation>>()
    val confirmations: LiveData<Event<Confirmation>>
        get() = mutableConfirmations

    private val mutableDeleted = MutableLiveData<Event<Unit>>()
    val deleted: LiveData<Event<Unit>>
        get() = mutableDeleted

    private val mutableTextInputs = MutableLiveData<Event<TextInput>>()
    val textInputs: LiveData<Event<TextInput>>
        get() = mutableTextInputs

    private val mutableRoutine = MutableLiveData<Routine>().apply { value = routine }
    private val routine: LiveData<Routine>
        get() = mutableRoutine

    val routineName: LiveData<String> = Transformations.map(this.routine) { it.name }

    /**
     * Starts empty, so until loadGroups posts results, confirmDeleteRoutine treats the routine as
     * unused.
     */
    private val mutableGroups = MutableLiveData<List<LightGroup>>().apply { value = listOf() }
    val groups: LiveData<List<LightGroup>>
        get() = mutableGroups

    private val mutableLoading = MutableLiveData<Boolean>().apply { value = false }
    val loading: LiveData<Boolean>
        get() = mutableLoading

    /**
     * On success it posts to mutableDeleted so the view can react once; mutableLoading is handed
     * to the loading helper.
     */
    private fun deleteRoutine(id: Long) {
        disposables.add(
            routineService.delete(id)
                .updateOnLoadingCompletable(mutableLoading)
                .subscribe({
                    mutableDeleted.post()
                }, {
                    emitError(it)
                })
        )
    }

    /**
     * Fetches the routine from the service instead of using the cached value, copies it with only
     * the name changed and saves it. The returned routine replaces mutableRoutine, which updates
     * routineName through the map.
     */
    private fun setNewName(newName: String) {
        disposables.add(
            routineService.getRoutine(routineId)
                .flatMap { oldRoutine ->
                    routineService.editRoutine(routineId, oldRoutine.copy(name = newName))
                }
                .subscribe({
                    mutableRoutine.postValue(it)
                }, {
                    emitError(it)
                })
        )
    }

    fun confirmDeleteRoutine() {
        // True for a null or empty list: null != false and true != false both pass, while a list
        // with one group gives false != false and posts the error instead.
        if (groups.value?.isEmpty() != false) {
            val confirmation = Confirmation(
                R.string.routine_settings_delete_title,
                R.string.routine_settings_delete_body,
                R.string.routine_settings_delete_confirm,
                R.string.routine_settings_delete_cancel
            ) {
                deleteRoutine(routineId)
            }
            mutableConfirmations.postEvent(confirmation)
        } else {
            errors.postEvent(ErrorEvent.Expected(R.string.error_routine_in_use))
        }
    }

    fun loadGroups() {
        disposables.add(
            routineService.getGroups(routineId)
                .map { it.results }
                .updateOnLoadingSingle(mutableLoading)
                .subscribe({
                    mutableGroups.postValue(it)
                }, {
                    emitError(it)
                })
        )
    }

    fun rename() {
        // Falls back to an empty prompt only if mutableRoutine has no value.
        val oldName = routine.value?.name ?: ""

        val prompt = TextInput(
            R.string.routine_settings_rename_prompt,
            R.string.routine_settings_rename_confirm,
            R.string.routine_settings_rename_cancel,
            oldName
        ) {
            setNewName(it)
        }
        mutableTextInputs.postEvent(prompt)
    }
}
