/*
 * Data-binding adapters for routine screens that turn routines, schedules, time ranges and flow
 * types into text, colours and visibility, and hand lists to the RecyclerView adapters attached to
 * a view.
 */
package sts.cloud.secure.view.routine

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.iotglobal.stssecure.R
import sts.cloud.secure.data.model.LightGroup
import sts.cloud.secure.data.model.Routine
import sts.cloud.secure.data.model.Schedule
import sts.cloud.secure.logic.ScheduleParser
import sts.cloud.secure.logic.TimeRange
import sts.cloud.secure.view.routine.detail.RoutineSchedulesAdapter
import sts.cloud.secure.view.routine.detail.RoutineViewModel
import sts.cloud.secure.view.routine.list.RoutinesAdapter
import sts.cloud.secure.view.routine.settings.RoutineGroupsAdapter
import sts.cloud.secure.view.setVisible

@BindingAdapter("visibleIfNotEmpty")
fun bindScheduleVisibility(view: View, list: List<Schedule>?) {
    setVisible(view, !list.isNullOrEmpty())
}

@BindingAdapter("routineName")
fun bindRoutineName(view: TextView, routine: Routine?) {
    // Shows placeholder text until a routine is bound.
    view.text = routine?.name ?: "Loading Routine..."
}

@BindingAdapter("scheduleName")
fun bindScheduleText(view: TextView, schedule: Schedule) {
    view.text = ScheduleParser.formatTimeSpan(schedule)
}

@BindingAdapter("timeRangeValid")
fun bindTimeRangeValidity(view: TextView, range: TimeRange?) {
    // The text depends on the order of the times: start 9 and end 17 gives the same-day message,
    // start 22 and end 6 gives the next-day one, and equal times or a null range give the invalid
    // message.
    val text = when {
        range == null -> R.string.schedule_invalid_input
        range.startTime < range.endTime -> R.string.schedule_same_day
        range.startTime > range.endTime -> R.string.schedule_next_day
        else -> R.string.schedule_invalid_input
    }

    // Red marks equal start and end times. A null range compares null with null here, so it is
    // shown in red as well.
    val color = if (range?.startTime == range?.endTime)
        R.color.red
    else
        R.color.colorAccent

    view.setText(text)
    view.setTextColor(ContextCompat.getColor(view.context, color))
}

@BindingAdapter("flowDescription")
fun bindFlowDescription(view: TextView, flowType: RoutineFlow) {
    val text = when (flowType) {
        RoutineFlow.Update -> R.string.routine_edit_description
        else -> R.string.routine_create_description
    }
    view.setText(text)
}

//region RecyclerView Adapters
@BindingAdapter("routines")
fun bindRoutines(view: RecyclerView, list: PagedList<Routine>?) {
    // If the view has no adapter, or one of another type, the list is dropped without error.
    val adapter = view.adapter as? RoutinesAdapter
    adapter?.submitList(list)
}

@BindingAdapter("groups")
fun bindGroups(view: RecyclerView, groups: List<LightGroup>) {
    val adapter = view.adapter as? RoutineGroupsAdapter
    adapter?.submitList(groups)
}

@BindingAdapter("schedules", "viewModel")
fun bindSchedules(
    view: RecyclerView,
    list: List<Schedule>?,
    viewModel: RoutineViewModel
) {
    // The adapter is created with viewModel only on the first bind; later binds reuse it and
    // ignore the viewModel passed in.
    val adapter = view.adapter as? RoutineSchedulesAdapter
    if (adapter != null) {
        adapter.submitList(list)
    } else {
        val new = RoutineSchedulesAdapter(viewModel)
        new.submitList(list)
        view.adapter = new
    }
}
//endregion
