/*
 * Shows Membership rows in a RecyclerView through data binding. Every row is bound to the same
 * MembersViewModel, so a row's layout can call back into it. ListAdapter compares each submitted
 * list using MembersDiffCallback. Rows are matched by id and redrawn only when equals reports a
 * change.
 */
package sts.cloud.secure.view.membership

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import sts.cloud.secure.data.model.Membership
import sts.cloud.secure.databinding.ItemMembershipBinding

class MembersAdapter(private val viewModel: MembersViewModel) :
    ListAdapter<Membership, MembersAdapter.ViewHolder>(MembersDiffCallback) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val membership = getItem(position)
        holder.bind(viewModel, membership)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    /**
     * The private constructor means rows are built only through create.
     */
    class ViewHolder private constructor(private val binding: ItemMembershipBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: MembersViewModel, membership: Membership) {
            binding.setViewModel(viewModel)
            binding.setMembership(membership)
            // Applying the bindings now means a recycled row shows the new membership at once
            // instead of the previous one until the next frame.
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // Passing false leaves attaching the row to the RecyclerView itself.
                val binding = ItemMembershipBinding.inflate(inflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    object MembersDiffCallback : DiffUtil.ItemCallback<Membership>() {
        override fun areItemsTheSame(oldItem: Membership, newItem: Membership): Boolean {
            // Matching on id lets an edited member keep its row as a change, instead of a removal
            // followed by an insertion.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Membership, newItem: Membership): Boolean {
            return oldItem == newItem
        }
    }
}
