/*
 * Hosts a device's location screen as tabs: the pager's pages are built from the device id in the
 * navigation arguments, and the tab layout mirrors the pager. A flag in the arguments can open the
 * history tab first. The status menu item moves on to the device settings and passes along the
 * device and group ids.
 */
package sts.cloud.secure.view.device.location

import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.iotglobal.stssecure.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import sts.cloud.secure.databinding.FragmentDeviceLocationBinding
import sts.cloud.secure.view.base.BaseFragment
import sts.cloud.secure.view.base.MenuFragment

class DeviceLocationFragment : BaseFragment<FragmentDeviceLocationBinding>(), MenuFragment {

    private val args: DeviceLocationFragmentArgs by navArgs()

    override val layoutId: Int = R.layout.fragment_device_location
    override val menuId: Int = R.menu.status
    override val viewModel: DeviceLocationViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Child fragments, because the pages live inside this fragment's view.
        binding.viewPager.adapter = LocationViewPagerAdapter(childFragmentManager, args.deviceId)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // The location feed is the history tab; otherwise the first tab, the current location, stays selected.
        if (args.shouldSelectTrackerLocationFeed) {
            // Relies on the enum's declaration order: History is declared second, so its ordinal 1
            // selects the pager's second page.
            binding.viewPager.currentItem = DeviceLocationType.History.ordinal
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_status) {
            findNavController().navigate(
                DeviceLocationFragmentDirections
                    .actionDeviceLocationFragmentToDeviceSettingsFragment(args.deviceId, args.groupId)
            )
            // Returning true marks the item as handled, and any other item goes to the default
            // handling.
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
