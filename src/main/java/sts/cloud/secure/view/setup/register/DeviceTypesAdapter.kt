/*
 * Feeds DeviceType values into a RecyclerView and builds each row from the
 * ItemDeviceSelectionBinding layout. Every row gets the same view model together with its own
 * type, so the row layout can reach both. The diff callback decides how list updates are matched
 * and animated.
 */
package sts.cloud.secure.view.setup.register

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import sts.cloud.secure.data.model.DeviceType
import sts.cloud.secure.databinding.ItemDeviceSelectionBinding

class DeviceTypesAdapter(private val viewModel: DeviceSelectionViewModel) :
    ListAdapter<DeviceType, DeviceTypesAdapter.ViewHolder>(DeviceTypeDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder.create(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(viewModel, getItem(position))

    class ViewHolder private constructor(private val binding: ItemDeviceSelectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            viewModel: DeviceSelectionViewModel,
            type: DeviceType
        ) {
            // Both variables are set again on every bind, because a recycled holder would
            // otherwise keep showing the previous row's type.
            binding.setViewModel(viewModel)
            binding.setDeviceType(type)
        }

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                val binding = ItemDeviceSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)
            }
        }
    }

    /**
     * Identity and content both use plain equality. A type whose value changes is therefore
     * treated as one item removed and another inserted, not as an in-place update.
     */
    object DeviceTypeDiffCallback : DiffUtil.ItemCallback<DeviceType>() {

        override fun areItemsTheSame(oldItem: DeviceType, newItem: DeviceType): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: DeviceType, newItem: DeviceType): Boolean {
            return oldItem == newItem
        }
    }
}
