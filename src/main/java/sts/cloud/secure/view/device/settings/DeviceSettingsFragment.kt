/*
 * Shows the settings for one device and turns each one-shot event from its view model into a
 * dialog or a navigation step. The device and group ids from the navigation arguments go to the
 * view model when it is created. Subscriptions are set up once the activity is created. Completed
 * deletes and moves return the user to the groups screen, while reset and configuration open their
 * own destinations.
 */
package sts.cloud.secure.view.device.settings

import android.os.Bundle

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.iotglobal.stssecure.R

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import sts.cloud.secure.EventObserver
import sts.cloud.secure.databinding.FragmentDeviceSettingsBinding
import sts.cloud.secure.view.MainActivity
import sts.cloud.secure.view.base.BaseFragment
import sts.cloud.secure.view.device.config.ConfigState
import sts.cloud.secure.view.util.showConfirmation
import sts.cloud.secure.view.util.showSelection
import sts.cloud.secure.view.util.showTextInput

class DeviceSettingsFragment : BaseFragment<FragmentDeviceSettingsBinding>() {
    override val layoutId = R.layout.fragment_device_settings

    /**
     * args is read inside the factory lambda, so the arguments are only needed when the view model
     * is first built; parametersOf passes deviceId and then groupId, and the view model's Koin
     * definition must take them in that order.
     */
    override val viewModel: DeviceSettingsViewModel by viewModel { parametersOf(args.deviceId, args.groupId) }

    private val args: DeviceSettingsFragmentArgs by navArgs()

    private fun subscribeToNavEvents() {
        viewModel.renameDialog.observe(viewLifecycleOwner, EventObserver {
            showTextInput(it)
        })

        viewModel.deleteDialog.observe(viewLifecycleOwner, EventObserver {
            showConfirmation(it)
        })

        viewModel.moveDialog.observe(viewLifecycleOwner, EventObserver {
            // context is null once the fragment is detached, and the safe call then skips the
            // selection dialog.
            context?.showSelection(it)
        })

        viewModel.groupSetup.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(DeviceSettingsFragmentDirections.actionDeviceSettingsFragmentToNamingFragment(it))
        })

        // popBackStack with inclusive false removes every destination above the groups screen but
        // leaves that screen itself on top.
        viewModel.deleteDone.observe(viewLifecycleOwner, EventObserver {
            (activity as MainActivity).showMessage(R.string.device_status_delete_success)
            findNavController().popBackStack(R.id.groups_fragment, false)
        })

        viewModel.reassignDone.observe(viewLifecycleOwner, EventObserver {
            (activity as MainActivity).showMessage(R.string.move_device_success_text)
            findNavController().popBackStack(R.id.groups_fragment, false)
        })

        viewModel.resetDialog.observe(viewLifecycleOwner, EventObserver {
            showConfirmation(it)
        })

        viewModel.resetDone.observe(viewLifecycleOwner, EventObserver {
           // The reset destination takes no arguments, so no device id is passed to it from here.
           findNavController().navigate(DeviceSettingsFragmentDirections.actionDeviceSettingsFragmentToDeviceResetFragment())
        })

        // The magnetometer config flow starts in ConfigState.Start and receives the event's value
        // along with this screen's destination id.
        viewModel.magnetometerConfig.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(DeviceSettingsFragmentDirections
                    .actionDeviceSettingsFragmentToConfigFragment(ConfigState.Start, it, R.id.device_settings_fragment))
        })

        // The event carries a (type, id) pair. The tracker config screen starts at the first state
        // of that type's chronology.
        viewModel.trackerConfig.observe(viewLifecycleOwner, EventObserver { (type, id) ->
            findNavController().navigate(DeviceSettingsFragmentDirections
                    .actionDeviceSettingsFragmentToConfigTrackerFragment(type, type.chronology.first(), id, R.id.device_settings_fragment, null))
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        subscribeToNavEvents()
    }

    override fun onResume() {
        super.onResume()
        // Because loading runs on every resume rather than once, changes made on screens opened
        // from here are shown on return.
        viewModel.loadDevice()
    }
}
