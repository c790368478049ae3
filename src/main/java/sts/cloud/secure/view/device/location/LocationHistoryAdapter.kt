/*
 * Renders a location history as a RecyclerView list that mixes date headers with location entries,
 * and diffs each new list against the old one so only changed rows are rebound. Each row's data
 * binding gets three values: the history item, the shared LocationViewModel, and a Location. The
 * Location is null for headers and is a placeholder for entries that lack coordinates. Rows are
 * built only through ViewHolder.create.
 */
package sts.cloud.secure.view.device.location

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import sts.cloud.secure.data.model.Location
import sts.cloud.secure.databinding.ItemLocationBinding
import sts.cloud.secure.view.device.HistoryItem

class LocationHistoryAdapter(
    private val locationViewModel: LocationViewModel
) :
    ListAdapter<HistoryItem<Location>, LocationHistoryAdapter.ViewHolder>(
        HistoriesDiffCallback
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder
            .create(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), locationViewModel)
    }

    object HistoriesDiffCallback : DiffUtil.ItemCallback<HistoryItem<Location>>() {

        override fun areItemsTheSame(
            oldItem: HistoryItem<Location>,
            newItem: HistoryItem<Location>
        ): Boolean {

            // Headers match on time alone, while entries match only when both time and location
            // are equal. A header and an entry never match, even when they share the same time.
            return if (oldItem is HistoryItem.Header && newItem is HistoryItem.Header)
                oldItem.time == newItem.time
            else if (oldItem is HistoryItem.Item && newItem is HistoryItem.Item)
                oldItem.time == newItem.time && oldItem.item == newItem.item
            else false
        }

        /**
         * Identity already compares the whole Location with ==, so any pair judged the same is
         * also treated as unchanged and is not rebound.
         */
        override fun areContentsTheSame(
            oldItem: HistoryItem<Location>,
            newItem: HistoryItem<Location>
        ): Boolean =
            areItemsTheSame(oldItem, newItem)
    }

    /**
     * The private constructor makes create the only way in. create inflates against the parent to
     * get layout params, but with attachToRoot false, because RecyclerView attaches the view
     * itself.
     */
    class ViewHolder private constructor(private val binding: ItemLocationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: HistoryItem<Location>,
            locationViewModel: LocationViewModel
        ) {

            binding.setHistory(item)
            binding.setViewModel(locationViewModel)
            // Headers set the location to null so a recycled row does not keep the previous
            // entry's location.
            when (item) {
                is HistoryItem.Header -> binding.setLocation(null)
                is HistoryItem.Item -> {
                    val location = item.item
                    // Locations without coordinates are shown as a placeholder entry
                    binding.setLocation(
                        if (location.lat != null && location.long != null) location else LocationViewModel.createUnknownLocation(location.time))
                }
            }

            // Applies the bindings immediately so a recycled row shows its new item before the
            // next frame, rather than on a later pass.
            binding.executePendingBindings()
        }

        companion object {
            fun create(
                parent: ViewGroup
            ): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemLocationBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(
                    binding
                )
            }
        }
    }
}
