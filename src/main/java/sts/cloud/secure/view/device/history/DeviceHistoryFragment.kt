/*
 * Shows the alert history of one device, chosen by the deviceId navigation argument, which is also
 * passed into the view model through Koin. When the activity is created, the fragment attaches the
 * list adapter, starts a load, subscribes to the view model and notification events, and wires up
 * pull-to-refresh. The device's name sets the toolbar title. The status menu action opens the
 * device settings screen with the same device and group ids.
 */
package sts.cloud.secure.view.device.history

import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.iotglobal.stssecure.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import sts.cloud.secure.EventObserver
import sts.cloud.secure.databinding.FragmentDeviceHistoryBinding
import sts.cloud.secure.service.notification.NotificationHandler
import sts.cloud.secure.view.base.BaseFragment
import sts.cloud.secure.view.base.MenuFragment
import sts.cloud.secure.view.util.setupRefreshLayout

class DeviceHistoryFragment: BaseFragment<FragmentDeviceHistoryBinding>(), MenuFragment {

    private val args: DeviceHistoryFragmentArgs by navArgs()
    /**
     * Created lazily on first access, so the navigation arguments must be readable by then, and
     * the device id is fixed for this view model's lifetime.
     */
    private val viewModelDelegate: DeviceHistoryViewModel by viewModel { parametersOf(args.deviceId) }
    private val notificationHandler: NotificationHandler by inject()

    val statusActionId: Int = R.id.action_status

    override val menuId: Int = R.menu.status
    override val viewModel: DeviceHistoryViewModel
        get() = viewModelDelegate
    override val layoutId: Int = R.layout.fragment_device_history

    private fun observeViewModel() {
        viewModel.device.observe(viewLifecycleOwner) {
            // Falls back to the serial number when the device has no name.
            setTitle(it.name ?: it.serialNumber)
        }
        // Every unit event reloads both history and device, without checking which device the
        // event concerns.
        notificationHandler.unitEvents.observe(viewLifecycleOwner, EventObserver {
            viewModel.refresh()
        })
    }

    private fun navigateToSettings() {
        findNavController()
            .navigate(
                DeviceHistoryFragmentDirections
                    .actionDeviceHistoryFragmentToDeviceSettingsFragment(args.deviceId, args.groupId)
            )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.historyRecyclerView.adapter = HistoryAdapter()
        // The first load starts before the observers attach; because the results are posted to
        // LiveData, late observers still receive the latest value.
        viewModel.refresh()
        observeViewModel()
        setupRefreshLayout(binding.swipeRefresh)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the status action is handled here; any other item goes to the base class.
        return if (item.itemId == statusActionId) {
            navigateToSettings()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
