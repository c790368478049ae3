/*
 * Hosts the members list screen. It attaches MembersAdapter to the Koin-provided MembersViewModel,
 * asks the model to load, and turns the model's LiveData into UI changes and navigation. isOwner
 * shows or hides the add button. One-shot events from navigate and memberSelected open the
 * add-member or member-detail screen through the Navigation component. Every observer uses
 * viewLifecycleOwner, so it stops when the fragment's view is destroyed.
 */
package sts.cloud.secure.view.membership

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.iotglobal.stssecure.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import sts.cloud.secure.EventObserver
import sts.cloud.secure.databinding.FragmentMembersBinding
import sts.cloud.secure.view.base.BaseFragment

class MembersFragment : BaseFragment<FragmentMembersBinding>() {
    override val layoutId = R.layout.fragment_members

    override val viewModel: MembersViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.membersList.adapter = MembersAdapter(
            viewModel
        )
        viewModel.loadMembers()
        // A null value matches neither branch, so the add button keeps whatever state it had.
        viewModel.isOwner.observe(viewLifecycleOwner, Observer {
            when (it) {
                true -> binding.addButton.show()
                false -> binding.addButton.hide()
            }
        })
        subscribeToNavEvents()
    }

    private fun subscribeToNavEvents() {
        viewModel.navigate.observe(viewLifecycleOwner,
            EventObserver {
                findNavController().navigate(
                    R.id.action_members_fragment_to_add_member_fragment
                )
            }
        )
        // The event payload is destructured into a membership and its deletable flag. Both become
        // the detail screen's navigation arguments, matching MemberDetailViewModel's memberInfo
        // and deletable.
        viewModel.memberSelected.observe(viewLifecycleOwner,
            EventObserver { (membership, deletable) ->
                findNavController().navigate(
                    MembersFragmentDirections.actionToMemberDetailFragment(
                        membership,
                        deletable
                    )
                )
            }
        )
    }
}
