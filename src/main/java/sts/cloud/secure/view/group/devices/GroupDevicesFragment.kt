/*
 * A fragment lists the devices of one group. The groupId from the navigation arguments goes to the
 * view model as a Koin parameter and into every outgoing route. onActivityCreated attaches the
 * adapter, observes the group for the title, subscribes to the view model's events, triggers the
 * first refresh and sets up swipe-to-refresh. The settings menu item opens group settings for the
 * same group.
 */
package sts.cloud.secure.view.group.devices

import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import sts.cloud.secure.EventObserver
import sts.cloud.secure.databinding.FragmentGroupDevicesBinding
import sts.cloud.secure.service.notification.NotificationHandler
import sts.cloud.secure.view.MainActivity
import sts.cloud.secure.view.base.BaseFragment
import sts.cloud.secure.view.base.MenuFragment
import sts.cloud.secure.view.util.setupRefreshLayout
import sts.cloud.secure.view.util.showConfirmation
import com.iotglobal.stssecure.R

class GroupDevicesFragment : BaseFragment<FragmentGroupDevicesBinding>(), MenuFragment {

    override val layoutId = R.layout.fragment_group_devices
    /**
     * args is read when the view model is first created, so navigation must supply groupId before
     * then.
     */
    override val viewModel: GroupDevicesViewModel by viewModel { parametersOf(args.groupId) }
    override val menuId = R.menu.group_settings
    /**
     * The settings item's id in the group_settings menu, matched in onOptionsItemSelected.
     */
    val navOptionId = R.id.group_settings_nav_option

    private val args: GroupDevicesFragmentArgs by navArgs()
    private val notificationHandler: NotificationHandler by inject()

    private fun navigateToGroupSettings() {
        findNavController().navigate(GroupDevicesFragmentDirections.toGroupSettingsFragment(args.groupId))
    }

    /**
     * Every observer uses viewLifecycleOwner, so it stops when the fragment's view is destroyed.
     */
    private fun subscribeToNavEvents() {
        viewModel.confirmation.observe(viewLifecycleOwner, EventObserver(this::showConfirmation))
        viewModel.groupDeleted.observe(viewLifecycleOwner, EventObserver {
            (activity as MainActivity).showMessage(R.string.device_list_delete_success)
            findNavController().navigateUp()
        })
        viewModel.sensorDevice.observe(viewLifecycleOwner, EventObserver {
            // Sensor devices open their history screen.
            findNavController().navigate(
                GroupDevicesFragmentDirections
                    .toDeviceHistoryFragment(it.id, args.groupId)
            )
        })
        viewModel.trackerDevice.observe(viewLifecycleOwner, EventObserver {
            // Tracker devices open their location screen, with false as the third argument.
            findNavController().navigate(
                GroupDevicesFragmentDirections
                    .toDeviceLocationFragment(it.id, args.groupId, false)
            )
        })
        // Any unit event from the notification handler reloads the list, whatever it carries.
        notificationHandler.unitEvents.observe(viewLifecycleOwner, EventObserver { viewModel.refresh() })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter must be set before data arrives, because bindDevices drops lists when no
        // DevicesAdapter is attached.
        binding.devicesList.adapter = DevicesAdapter(viewModel)

        viewModel.group.observe(viewLifecycleOwner, Observer {
            setTitle(it.name)
        })
        subscribeToNavEvents()
        // Triggers the initial load. Later loads come from unit events and swipe-to-refresh.
        viewModel.refresh()
        setupRefreshLayout(binding.swipeRefresh, binding.devicesList)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            navOptionId -> {
                navigateToGroupSettings()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
