/*
 * Binds a members attribute by submitting the list to the RecyclerView's MembersAdapter; if the
 * view has any other adapter, or none, nothing happens.
 */
package sts.cloud.secure.view.membership

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import sts.cloud.secure.data.model.Membership

@BindingAdapter("members")
fun setMembers(view : RecyclerView, members: List<Membership>?) {
	val adapter = view.adapter
	(adapter as? MembersAdapter)?.submitList(members)
}
