/*
 * Adds routine actions to the generic paged list view model. Each action posts a one-shot event
 * that RoutinesFragment turns into navigation. Null routines, which the adapter can pass for rows
 * that are not loaded, become an expected error instead.
 */
package sts.cloud.secure.view.routine.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.iotglobal.stssecure.R
import sts.cloud.secure.Event
import sts.cloud.secure.data.model.Routine
import sts.cloud.secure.logic.error.ErrorEvent
import sts.cloud.secure.service.RoutineService
import sts.cloud.secure.view.base.PagedViewModel
import sts.cloud.secure.view.routine.RoutineFlow
import sts.cloud.secure.view.setup.SetupStep
import sts.cloud.secure.view.util.postEvent

class RoutinesViewModel(
    routineService: RoutineService
) : PagedViewModel<Routine>(routineService) {

    private val setupEvent = MutableLiveData<Event<SetupStep.RoutineSetup>>()
    val setupEvents: LiveData<Event<SetupStep.RoutineSetup>> get() = setupEvent

    private val routineSelection = MutableLiveData<Event<Routine>>()
    val routineSelections: LiveData<Event<Routine>> get() = routineSelection

    private val routineOpenedLive = MutableLiveData<Event<Routine>>()
    val routineOpened: LiveData<Event<Routine>> get() = routineOpenedLive

    /**
     * A null routine posts the error_not_ready expected error and nothing else.
     */
    fun selectRoutine(routine: Routine?) {
        if (routine != null) {
            routineSelection.postEvent(routine)
        } else {
            errors.postEvent(ErrorEvent.Expected(R.string.error_not_ready))
        }
    }

    /**
     * Same null handling as selectRoutine, but the event goes to the routine screen rather than
     * the settings screen.
     */
    fun openRoutine(routine: Routine?) {
        if (routine != null) {
            routineOpenedLive.postEvent(routine)
        } else {
            errors.postEvent(ErrorEvent.Expected(R.string.error_not_ready))
        }
    }

    /**
     * Starts setup with the NewRoutine flow, which makes RoutineViewModel post the creation
     * success message on completion.
     */
    fun startNewRoutine() {
        setupEvent.postEvent(SetupStep.RoutineSetup(RoutineFlow.NewRoutine))
    }
}
