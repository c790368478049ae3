/*
 * Shows the paged list of routines. Each row is a data-bound item layout that gets the shared
 * RoutinesViewModel and its routine. RoutineDiffCallback decides which rows move and which are
 * rebound when a new page list arrives.
 */
package sts.cloud.secure.view.routine.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import sts.cloud.secure.data.model.Routine
import sts.cloud.secure.databinding.ItemRoutineBinding

class RoutinesAdapter(
        private val viewModel: RoutinesViewModel
) : PagedListAdapter<Routine, RoutinesAdapter.ViewHolder>(RoutineDiffCallback) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A paged list can return null for a position that is not loaded yet, so the row may be
        // bound with a null routine.
        val item = getItem(position)
        holder.bind(viewModel, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    object RoutineDiffCallback : DiffUtil.ItemCallback<Routine>() {
        override fun areItemsTheSame(oldItem: Routine, newItem: Routine): Boolean {
            // Rows with the same id count as the same item, even if their fields changed.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Routine, newItem: Routine): Boolean {
            // Uses equals, so any change in a field makes the row rebind.
            return oldItem == newItem
        }
    }

    class ViewHolder private constructor(private val binding: ItemRoutineBinding):
            RecyclerView.ViewHolder(binding.root) {

        fun bind(viewModel: RoutinesViewModel, item: Routine?) {
            binding.setViewModel(viewModel)
            binding.setRoutine(item)

            // Applies the new variables now rather than on the next frame, so a recycled row does
            // not briefly show the previous routine.
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToParent is false because the RecyclerView adds the row view itself.
                val binding = ItemRoutineBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
