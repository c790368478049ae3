package sts.cloud.secure.view.routine.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import sts.cloud.secure.data.model.LightGroup
import sts.cloud.secure.databinding.ItemRoutineGroupBinding

/**
 * Adapter for the [RecyclerView] that displays groups.
 */
class RoutineGroupsAdapter : ListAdapter<LightGroup, RoutineGroupsAdapter.ViewHolder>
(LightGroupsDiffCallback) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    class ViewHolder private constructor(private val binding: ItemRoutineGroupBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: LightGroup) {
            binding.setLightGroup(data)
            // Binds at once rather than on the next frame, so a recycled row never draws with the
            // previous group's values before it is measured.
            binding.executePendingBindings()
        }

        companion object {

            fun create(parent: ViewGroup): ViewHolder {
                val binding =
                    ItemRoutineGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)
            }
        }
    }

    /**
     * Callback for calculating the diff between two non-null items in a list.
     *
     * Used by ListAdapter to calculate the minimum number of changes between an old list and a new
     * list that's been passed to `submitList`.
     */
    object LightGroupsDiffCallback : DiffUtil.ItemCallback<LightGroup>() {

        override fun areItemsTheSame(oldItem: LightGroup, newItem: LightGroup): Boolean {
            // Matching by id lets an edited group animate as a change instead of a removal plus an
            // insertion.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: LightGroup, newItem: LightGroup): Boolean {
            // A row is rebound only when LightGroup's equals reports a difference.
            return oldItem == newItem
        }
    }
}
