/*
 * Holds an editable copy of one routine schedule and exposes it, along with its derived time range
 * and all-day flag, as LiveData for a screen. Each edit method reads the current value, copies it
 * with one field changed and posts it back. Dialogs are requested through one-shot events whose
 * callbacks apply the user's choice. done saves the edited copy through RoutineService, and
 * removeTimeSlot deletes the saved one after confirmation; both drive isLoading and report
 * failures through emitError. handleBack compares the edited copy with originalSchedule to decide
 * whether discarding needs confirmation.
 */
package sts.cloud.secure.view.routine.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.iotglobal.stssecure.R
import io.reactivex.Single
import java.util.TimeZone
import sts.cloud.secure.Event
import sts.cloud.secure.data.model.CalendarDay
import sts.cloud.secure.data.model.Schedule
import sts.cloud.secure.logic.ScheduleParser
import sts.cloud.secure.logic.TimeRange
import sts.cloud.secure.logic.error.ErrorEvent
import sts.cloud.secure.service.RoutineService
import sts.cloud.secure.view.base.BaseViewModel
import sts.cloud.secure.view.base.DialogViewModel
import sts.cloud.secure.view.util.BackHandler
import sts.cloud.secure.view.util.SelectableItem
import sts.cloud.secure.view.util.SelectableViewModel
import sts.cloud.secure.view.util.post
import sts.cloud.secure.view.util.postEvent
import sts.cloud.secure.view.util.updateOnLoadingCompletable

/**
 * originalSchedule stays fixed and is the baseline for the unsaved-changes check in handleBack,
 * for isExisting and for the id used when deleting.
 */
class ScheduleViewModel(
        private val routineService: RoutineService,
        private val routineId: Long,
        private val originalSchedule: Schedule)
    : BaseViewModel(), SelectableViewModel, BackHandler {
    
    private val finishEvent = MutableLiveData<Event<Unit>>()
    val finishEventLive: LiveData<Event<Unit>> = finishEvent
    
    private val timeInputEvent = MutableLiveData<Event<DialogViewModel.TimeInput>>()
    val timeInputEventLive: LiveData<Event<DialogViewModel.TimeInput>> = timeInputEvent
    
    private val selectionEvent = MutableLiveData<Event<DialogViewModel.Selection>>()
    val selectionEventLive: LiveData<Event<DialogViewModel.Selection>> = selectionEvent
    
    private val discardConfirmation = MutableLiveData<Event<DialogViewModel.Confirmation>>()
    val discardConfirmationLive: LiveData<Event<DialogViewModel.Confirmation>> = discardConfirmation
    
    private val deleteConfirmation = MutableLiveData<Event<DialogViewModel.Confirmation>>()
    val deleteConfirmationLive: LiveData<Event<DialogViewModel.Confirmation>> = deleteConfirmation
    
    private val deletedEvent = MutableLiveData<Event<Unit>>()
    val deletedEventLive: LiveData<Event<Unit>> = deletedEvent
    
    /**
     * Starts equal to originalSchedule; every edit replaces it with a modified copy rather than
     * changing it in place.
     */
    private val mutableSchedule = MutableLiveData<Schedule>().apply { value = originalSchedule }
    val activeSchedule: LiveData<Schedule> = mutableSchedule
    
    private val isLoading = MutableLiveData<Boolean>().apply { value = false }
    val isLoadingLive: LiveData<Boolean> = isLoading
    
    private val expandedToggle = MutableLiveData<Boolean>().apply { value = false }
    val expanded: LiveData<Boolean> = expandedToggle
    
    /**
     * range and allDay recompute whenever a new schedule is posted; allDay is true only when the
     * start and end pair equals ScheduleParser.ALL_DAY.
     */
    val range: LiveData<TimeRange> = Transformations.map(activeSchedule) {
        TimeRange(it.startTime, it.endTime)
    }
    val allDay: LiveData<Boolean> = Transformations.map(range) {
        it == ScheduleParser.ALL_DAY
    }
    
    /**
     * Set once at construction: an original with no id has never been saved, so there is nothing
     * on the server to delete.
     */
    val isExisting: LiveData<Boolean> = MutableLiveData<Boolean>().apply { value = originalSchedule.id != null }
    
    override fun handleBack() {
        if (activeSchedule.value != originalSchedule) {
            // The finish callback runs only if the user confirms discarding; cancelling leaves the
            // edits in place.
            val confirmation = DialogViewModel.Confirmation(
                    R.string.schedule_discard_title,
                    R.string.schedule_discard_message,
                    R.string.schedule_discard_confirm,
                    R.string.schedule_discard_cancel
            ) { finishEvent.post() }
            discardConfirmation.postEvent(confirmation)
        } else {
            finishEvent.post()
        }
    }
    
    fun toggleDay(day: CalendarDay) {
        val schedule = activeSchedule.value ?: return
        // Flips membership: a day already in the set is removed, and a missing day is added.
        val newDays = if (schedule.days.contains(day)) schedule.days - day else schedule.days + day
        mutableSchedule.postValue(schedule.copy(days = newDays))
    }
    
    override fun onItemSelected(item: SelectableItem) {
        // item.id is treated as a time-zone ID; TimeZone.getTimeZone falls back to GMT for IDs it
        // does not recognise.
        val timeZone = TimeZone.getTimeZone(item.id)
        val schedule = activeSchedule.value ?: return
        mutableSchedule.postValue(schedule.copy(timeZone = timeZone))
    }
    
    fun setAllDay(isAllDay: Boolean) {
        val schedule = activeSchedule.value ?: return
        // Turning all-day off resets the times to ScheduleParser.daytimeRange, not to any custom
        // times used before.
        val newRange = if (isAllDay) ScheduleParser.ALL_DAY else ScheduleParser.daytimeRange
        mutableSchedule.postValue(schedule.copy(
                startTime = newRange.startTime,
                endTime = newRange.endTime))
    }
    
    fun chooseEndTime() {
        val schedule = activeSchedule.value ?: return
        // The dialog opens at the current end time, and its callback copies the schedule as it was
        // when the dialog was opened.
        timeInputEvent.postEvent(DialogViewModel.TimeInput(schedule.endTime) {
            mutableSchedule.postValue(schedule.copy(endTime = it))
        })
    }
    
    fun chooseStartTime() {
        val schedule = activeSchedule.value ?: return
        timeInputEvent.postEvent(DialogViewModel.TimeInput(schedule.startTime) {
            mutableSchedule.postValue(schedule.copy(startTime = it))
        })
    }
    
    fun chooseTimeZone() {
        // Each available Java zone ID serves as both the item id and its label; the preselected
        // entry is the schedule's zone, or the device default when no schedule is set.
        val timeZones = TimeZone.getAvailableIDs().map { SelectableItem(it, it) }
        val selection = DialogViewModel.Selection(
                R.string.schedule_timezone_title,
                R.string.schedule_timezone_confirm,
                R.string.schedule_timezone_cancel,
                timeZones,
                activeSchedule.value?.timeZone?.id ?: TimeZone.getDefault().id
        ) { onItemSelected(it) }
        selectionEvent.postEvent(selection)
    }
    
    fun done() {
        // Saves the edited copy while isLoading is true; success finishes the screen, and failure
        // goes to emitError, leaving the screen open with the edits intact.
        disposables.add(Single.just(activeSchedule.value)
                .flatMap { routineService.addSchedule(routineId, it) }
                .ignoreElement()
                .updateOnLoadingCompletable(isLoading)
                .subscribe(
                        { finishEvent.post() },
                        { emitError(it) }))
    }
    
    fun toggleExpanded() {
        // A null value counts as collapsed, so the first toggle expands.
        expandedToggle.postValue(!(expanded.value ?: false))
    }
    
    fun removeTimeSlot() {
        // The id comes from the original, not the edited copy, and deletion starts only once the
        // user confirms.
        val scheduleId = originalSchedule.id
        if (scheduleId != null) {
            deleteConfirmation.postEvent(DialogViewModel.Confirmation(
                    R.string.schedule_delete_title,
                    R.string.schedule_delete_message,
                    R.string.schedule_delete_confirm,
                    R.string.schedule_delete_cancel
            ) { deleteSchedule(scheduleId) })
            return
        }
        // A schedule that was never saved has nothing to delete
        errors.postEvent(ErrorEvent.Expected(R.string.schedule_delete_error))
    }
    
    private fun deleteSchedule(scheduleId: Long) {
        // Success posts deletedEvent instead of finishEvent, so the screen can react to a deletion
        // differently than to a save.
        disposables.add(routineService.removeSchedule(routineId, scheduleId)
                .ignoreElement()
                .updateOnLoadingCompletable(isLoading)
                .subscribe(
                        { deletedEvent.post() },
                        { emitError(it) }))
    }
    
}
