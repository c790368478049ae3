/*
 * Renders a device's alert history in a RecyclerView, where each row is a HistoryItem of Alert
 * lists, either a header or an item. ListAdapter diffs each submitted list with
 * AlertsDiffCallback, then onBindViewHolder passes the row's item to the ViewHolder, which pushes
 * it into the data-binding layout.
 */
package sts.cloud.secure.view.device.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import sts.cloud.secure.data.model.Alert
import sts.cloud.secure.databinding.ItemDeviceHistoryBinding
import sts.cloud.secure.view.device.HistoryItem

class HistoryAdapter : ListAdapter<HistoryItem<List<Alert>>, HistoryAdapter.ViewHolder>(HistoryAdapter.AlertsDiffCallback) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder.create(parent)

    class ViewHolder private constructor(
        private val binding: ItemDeviceHistoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HistoryItem<List<Alert>>) {
            binding.setHistory(item)

            // Applies the binding now rather than on the next frame, so a recycled row never
            // briefly shows the previous item's data.
            binding.executePendingBindings()
        }

        companion object {
            /**
             * Inflates with attachToRoot false because RecyclerView attaches the row itself.
             */
            fun create(parent: ViewGroup) = ViewHolder(
                ItemDeviceHistoryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    object AlertsDiffCallback : DiffUtil.ItemCallback<HistoryItem<List<Alert>>>() {
        override fun areItemsTheSame(oldItem: HistoryItem<List<Alert>>, newItem: HistoryItem<List<Alert>>): Boolean {
            // Headers are the same row when their times match; items also need equal alert lists;
            // a header compared with an item is always different.
            return when {
                oldItem is HistoryItem.Header && newItem is HistoryItem.Header -> oldItem.time == newItem.time
                oldItem is HistoryItem.Item && newItem is HistoryItem.Item -> oldItem.time == newItem.time && oldItem.item == newItem.item
                else -> false
            }
        }

        /**
         * Contents reuse the identity check, so two rows with equal time and equal alert list are
         * never rebound.
         */
        override fun areContentsTheSame(oldItem: HistoryItem<List<Alert>>, newItem: HistoryItem<List<Alert>>) = areItemsTheSame(oldItem, newItem)
    }

}
