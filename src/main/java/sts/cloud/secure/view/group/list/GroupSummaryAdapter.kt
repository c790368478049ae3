/*
 * Binds paged group summaries to list rows. Each row gets the shared view model, its group and a
 * banner model built from that group. The diff callback lets the paged list rebind only the rows
 * whose data changed.
 */
package sts.cloud.secure.view.group.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import sts.cloud.secure.data.model.Group
import sts.cloud.secure.databinding.ItemGroupBinding

class GroupSummaryAdapter (
    private val viewModel: GroupsViewModel
) : PagedListAdapter<Group.Summary, GroupSummaryAdapter.ViewHolder>(GroupDiffCallback) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem can return null for a position that has no loaded item, and bind accepts that
        // null.
        holder.bind(viewModel, getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder.create(parent)

    class ViewHolder private constructor(private val binding: ItemGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(viewModel: GroupsViewModel, group: Group.Summary?) {
            binding.setViewModel(viewModel)
            binding.setGroup(group)

            // A null item falls back to the default banner, which is OK with no alert time.
            val model = group?.let(GroupBannerModel::fromGroup) ?: GroupBannerModel()
            binding.setBannerModel(model)
            // Applies the bindings now instead of on a later frame, so a recycled row does not
            // briefly show the previous group's values.
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemGroupBinding.inflate(inflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    /**
     * Rows with the same id count as the same item, and full equality decides whether that item
     * must be rebound.
     */
    object GroupDiffCallback : DiffUtil.ItemCallback<Group.Summary>() {
        override fun areItemsTheSame(oldItem: Group.Summary, newItem: Group.Summary) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Group.Summary, newItem: Group.Summary) =
            oldItem == newItem
    }
}
