/*
 * Shows the paged list of groups and turns the view model's events into navigation, a support
 * contact and error display. onActivityCreated attaches the adapter and refresh layout, then
 * subscribes every observer to the view lifecycle. The list is invalidated on each onResume and on
 * each unit event from the notification handler.
 */
package sts.cloud.secure.view.group.list

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.iotglobal.stssecure.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import sts.cloud.secure.EventObserver
import sts.cloud.secure.databinding.FragmentGroupsBinding
import sts.cloud.secure.service.notification.NotificationHandler
import sts.cloud.secure.service.remote.pagination.RequestState
import sts.cloud.secure.view.MainActivity
import sts.cloud.secure.view.base.BaseFragment
import sts.cloud.secure.view.setup.contactSupport
import sts.cloud.secure.view.util.setupRefreshLayout

class GroupsFragment : BaseFragment<FragmentGroupsBinding>() {

    override val layoutId = R.layout.fragment_groups

    override val viewModel by viewModel<GroupsViewModel>()
    private val notificationHandler by inject<NotificationHandler>()

    private fun subscribeToNavEvents() {
        // Ties the add button to the paged request state.
        viewModel.requestState.observe(viewLifecycleOwner, Observer {
            when (it) {
                // The add-group button is shown only when the list is LOADED; every other request
                // state hides it.
                RequestState.LOADED -> binding.addGroupButton.show()
                else -> binding.addGroupButton.hide()
            }

        })

        viewModel.requestErrorEvent.observe(viewLifecycleOwner, errorObserver)

        viewModel.contactSupportEvents.observe(viewLifecycleOwner, EventObserver {
            contactSupport()
        })

        viewModel.deviceSelectionEvents.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(R.id.action_groups_fragment_to_device_selection_fragment)
        })

        viewModel.groupSelectedEvents.observe(viewLifecycleOwner, EventObserver {
            // Passes the selected group's id as the argument for the group devices screen.
            findNavController().navigate(GroupsFragmentDirections.toGroupDevicesFragment(it.id))
        })

        // A unit event from notifications invalidates the paged data, the same way onResume does,
        // so alert changes reach the list while the screen is open.
        notificationHandler.unitEvents.observe(viewLifecycleOwner, EventObserver {
            viewModel.invalidate()
        })

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? MainActivity)?.supportActionBar?.show()
        // Rows get the same view model instance whose events are observed below.
        binding.groupsList.adapter = GroupSummaryAdapter(viewModel)
        setupRefreshLayout(binding.swipeRefreshLayout, binding.groupsList)
        subscribeToNavEvents()
    }

    override fun onResume() {
        super.onResume()
        // Invalidating on each resume reloads the list when the user returns from another screen.
        viewModel.invalidate()
    }
}
