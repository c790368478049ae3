/*
 * Renders a routine's schedules as time-period rows, each bound through data binding to its
 * Schedule and the shared RoutineViewModel. Submitted lists are diffed by SchedulesDiffCallback,
 * so only changed rows are rebound.
 */
package sts.cloud.secure.view.routine.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import sts.cloud.secure.data.model.Schedule
import sts.cloud.secure.databinding.ItemTimePeriodBinding

class RoutineSchedulesAdapter(
    private val viewModel: RoutineViewModel
) : ListAdapter<Schedule, RoutineSchedulesAdapter.ViewHolder>(SchedulesDiffCallback) {
    /**
     * Rows match by id, and a matched row is rebound only when the two schedules are unequal. An
     * edited schedule that keeps its id therefore updates in place instead of being removed and
     * re-added.
     */
    object SchedulesDiffCallback : DiffUtil.ItemCallback<Schedule>() {
        override fun areItemsTheSame(oldItem: Schedule, newItem: Schedule): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Schedule, newItem: Schedule): Boolean =
            oldItem == newItem

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder.create(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(viewModel, getItem(position))
    }

    class ViewHolder private constructor(private val binding: ItemTimePeriodBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(viewModel: RoutineViewModel, schedule: Schedule) {
            binding.setViewModel(viewModel)
            binding.setSchedule(schedule)
            // Applies the bindings now rather than on the next frame, so a recycled row never
            // briefly shows the previous schedule.
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                val binding = ItemTimePeriodBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ViewHolder(binding)
            }
        }
    }
}
