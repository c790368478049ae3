/*
 * A RecyclerView adapter shows one group's devices as data-bound cards and sends a tap on a card
 * to GroupDevicesViewModel.openDevice. Lists come in through submitList. ListAdapter diffs each
 * new list against the old one with DeviceDiffCallback, so only changed rows rebind.
 */
package sts.cloud.secure.view.group.devices

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import sts.cloud.secure.data.model.Device
import sts.cloud.secure.databinding.ItemDeviceBinding

class DevicesAdapter(private val viewModel: GroupDevicesViewModel) :
    ListAdapter<Device, DevicesAdapter.ViewHolder>(DeviceDiffCallback) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(viewModel, getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    class ViewHolder private constructor(private val binding: ItemDeviceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(viewModel: GroupDevicesViewModel, device: Device) {
            binding.setDevice(device)
            // The listener is replaced on every bind, so a recycled holder opens its current
            // device, not the one it showed before.
            binding.card.setOnClickListener { viewModel.openDevice(device) }
            // Applies the binding right away, so a recycled card never shows the previous device's
            // data for a frame.
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches the item view itself.
                val binding = ItemDeviceBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    object DeviceDiffCallback : DiffUtil.ItemCallback<Device>() {

        /**
         * Rows count as the same item when ids match, so a device whose fields change is updated
         * in place rather than removed and re-added.
         */
        override fun areItemsTheSame(oldItem: Device, newItem: Device): Boolean = oldItem.id == newItem.id

        /**
         * Uses Device's equals. Any difference it detects rebinds the row.
         */
        override fun areContentsTheSame(oldItem: Device, newItem: Device): Boolean = oldItem == newItem
    }
}
