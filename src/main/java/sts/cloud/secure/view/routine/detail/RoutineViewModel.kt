/*
 * Backs the screen for one routine's schedules. loadRoutine fetches the routine by the id of the
 * routine passed in and stores it in routineData, which feeds scheduleMap. User actions are sent
 * to the UI as one-shot events. handleBack either asks for confirmation or calls complete, which
 * reports the routine, links it in the setup flow and may post a success message. The loaded copy
 * is used only to build the map, to check on back for empty schedules and to compare against the
 * passed-in routine.
 */
package sts.cloud.secure.view.routine.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.iotglobal.stssecure.R
import sts.cloud.secure.Event
import sts.cloud.secure.data.model.CalendarDay
import sts.cloud.secure.data.model.Routine
import sts.cloud.secure.data.model.Schedule
import sts.cloud.secure.service.RoutineService
import sts.cloud.secure.service.association.AssociationService
import sts.cloud.secure.view.base.BaseViewModel
import sts.cloud.secure.view.base.DialogViewModel.Confirmation
import sts.cloud.secure.view.routine.RoutineFlow
import sts.cloud.secure.view.util.BackHandler
import sts.cloud.secure.view.util.postEvent
import sts.cloud.secure.view.util.updateOnLoadingSingle

class RoutineViewModel(
    private val routineService: RoutineService,
    private val associationService: AssociationService,
    private val originalRoutine: Routine,
    val flowType: RoutineFlow
) : BaseViewModel(), BackHandler {

    private val scheduleSelection = MutableLiveData<Event<Schedule>>()
    val scheduleSelections: LiveData<Event<Schedule>> get() = scheduleSelection

    private val newSchedule = MutableLiveData<Event<Schedule>>()
    val newSchedules: LiveData<Event<Schedule>> get() = newSchedule

    private val confirmationRequest = MutableLiveData<Event<Confirmation>>()
    val confirmationRequests: LiveData<Event<Confirmation>> get() = confirmationRequest


    private val savedRoutine = MutableLiveData<Event<Routine>>()
    val savedRoutines: LiveData<Event<Routine>> get() = savedRoutine

    private val message = MutableLiveData<Event<Int>>()
    val messages: LiveData<Event<Int>> get() = message

    /**
     * Stays null until loadRoutine succeeds, so every reader of its value must handle null.
     */
    private val routineData = MutableLiveData<Routine>()
    private val routineLiveData: LiveData<Routine> get() = routineData

    private val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = loadingState


    /**
     * Recomputed whenever routineData changes, so each successful load rebuilds the whole map.
     */
    val scheduleMap: LiveData<Map<CalendarDay, List<Schedule>>> = Transformations.map(
        routineLiveData,
        this::buildScheduleMap
    )

    /**
     * Every CalendarDay gets a key, with an empty list when no schedule covers it. A schedule
     * whose days hold two values appears in both of those lists.
     */
    private fun buildScheduleMap(routine: Routine): Map<CalendarDay, List<Schedule>> {
        return CalendarDay.values().map { day ->
            day to routine.schedules.filter { schedule -> day in schedule.days }
        }.toMap()
    }

    /**
     * The event always carries the routine passed in, not the loaded copy.
     */
    private fun complete() {
        savedRoutine.postEvent(originalRoutine)

        if (flowType is RoutineFlow.Setup) {
            // Only the setup flow notifies the association service, giving it the flow tagged with
            // this routine's id.
            associationService.onAssociation(flowType.withRoutineId(originalRoutine.id))
        }

        val notifId = when (flowType) {
            RoutineFlow.Update -> {
                // Compared with equals. If the load has not finished, the value is null and
                // differs, so the update message is still posted.
                if (originalRoutine != routineLiveData.value) {
                    R.string.routine_updated_successfully
                } else null
            }
            RoutineFlow.NewRoutine -> R.string.routine_create_success
            else -> null
        }

        notifId?.let { message.postEvent(notifId) }
    }

    override fun handleBack() {
        val routine = routineLiveData.value

        // Also true before the first load completes, because a null routine gives null schedules.
        // The Update flow never asks and completes straight away.
        if (routine?.schedules.isNullOrEmpty() && flowType != RoutineFlow.Update) {
            // complete is handed over as the action, so it runs only through the dialog and not
            // here.
            confirmationRequest.postEvent(Confirmation(
                R.string.routine_no_schedule_title,
                R.string.routine_no_schedule_body,
                R.string.routine_no_schedule_confirm,
                R.string.routine_no_schedule_cancel,
                ::complete
            ))
        } else {
            complete()
        }
    }

    fun selectSchedule(schedule: Schedule) {
        scheduleSelection.postEvent(schedule)
    }

    fun requestNewSchedule() {
        newSchedule.postEvent(Schedule())
    }

    /**
     * Errors go to emitError and routineData stays unchanged. The subscription is kept in
     * disposables.
     */
    fun loadRoutine() {
        disposables.add(
            routineService.getRoutine(originalRoutine.id)
                    .updateOnLoadingSingle(loadingState)
                    .subscribe(routineData::postValue, ::emitError)
        )
    }
}
