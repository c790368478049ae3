/*
 * Runs one step of a tracker setup flow, chosen by the ConfigTrackerState in the navigation
 * arguments, which also build the view model. The fragment observes the view model's event streams
 * and reacts by showing dialogs, opening a map, contacting support, popping back, or moving to the
 * next step. Each next step is a new instance of this same fragment with the new state. Setup in
 * onActivityCreated depends on the state. onResume reloads the configuration, and the
 * configuration observer then selects the matching picker entries.
 */
package sts.cloud.secure.view.device.config.tracker

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.iotglobal.stssecure.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import sts.cloud.secure.EventObserver
import sts.cloud.secure.data.model.Location
import sts.cloud.secure.databinding.FragmentConfigTrackerBinding
import sts.cloud.secure.view.MainActivity
import sts.cloud.secure.view.base.BaseFragment
import sts.cloud.secure.view.base.MenuFragment
import sts.cloud.secure.view.setup.contactSupport
import sts.cloud.secure.view.util.showBinary
import sts.cloud.secure.view.util.showDynamicBinary

class ConfigTrackerFragment : BaseFragment<FragmentConfigTrackerBinding>(), MenuFragment {
    override val layoutId: Int = R.layout.fragment_config_tracker
    override val menuId: Int = R.menu.help
    /**
     * The same id is matched in onOptionsItemSelected and shown or hidden in onPrepareOptionsMenu.
     */
    val helpActionId: Int = R.id.action_help

    private val args: ConfigTrackerFragmentArgs by navArgs()

    /**
     * Koin passes these values by position, so their order must match the order the view model's
     * definition reads them in.
     */
    override val viewModel: ConfigTrackerViewModel by viewModel {
        parametersOf(
            args.configTrackerFlowType,
            args.configTrackerState,
            args.deviceId,
            args.trackerLocation
        )
    }

    private fun openMap(location: Location) {
        // When the fragment has no context, for example after it is detached, no map activity is
        // started.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(location.toMapIntentStr()))
        context?.startActivity(intent)
    }

    private fun updateActionBar() {
        // Only the LocationConfigured state turns both up-navigation flags off; every other state
        // turns them on.
        val isVisible = viewModel.state != ConfigTrackerState.LocationConfigured
        (activity as? MainActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(isVisible)
        (activity as? MainActivity)?.supportActionBar?.setHomeButtonEnabled(isVisible)
    }

    private fun setupHeartbeatPicker() {
        // Picker values run from 0 to lastIndex, so each value is an index into periods. Turning
        // wrapping off stops the wheel from going past the ends.
        with(binding.heartbeatPicker) {
            minValue = 0
            maxValue = HeartbeatPeriodModel.periods.lastIndex
            wrapSelectorWheel = false
            displayedValues = HeartbeatPeriodModel.periods.map { it.formatDuration() }.toTypedArray()
            // picker.value equals newValue at this point, so the view model receives the index of
            // the chosen period.
            setOnValueChangedListener { picker, oldValue, newValue -> viewModel.setHeartbeatPeriodIndex(picker.value) }
        }
    }

    private fun setupSafeZonePicker() {
        with(binding.safeZonePicker) {
            minValue = 0
            maxValue = GeofenceRadiusModel.models.lastIndex
            wrapSelectorWheel = false
            displayedValues = GeofenceRadiusModel.models.map { it.formatDistance() }.toTypedArray()
            setOnValueChangedListener { picker, oldValue, newValue -> viewModel.setGeofenceRadiusIndex(picker.value) }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.exitDialogEventsLive.observe(viewLifecycleOwner, EventObserver { showDynamicBinary(it) })

        viewModel.closeEventsLive.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })

        viewModel.stateEvents.observe(viewLifecycleOwner, EventObserver {
            // Pushes a new copy of this fragment for the next state. It keeps the original sender
            // so the finish event can return there.
            findNavController().navigate(
                ConfigTrackerFragmentDirections.actionConfigTrackerFragmentToConfigTrackerFragment(
                    args.configTrackerFlowType,
                    it,
                    args.deviceId,
                    args.sender,
                    viewModel.location
                )
            )
        })

        viewModel.finishEventsLive.observe(viewLifecycleOwner, EventObserver {
            // Pops every step of this flow and stops at the sender destination, which stays on the
            // stack because inclusive is false.
            findNavController().popBackStack(args.sender, false)
        })

        // Both pickers are set whatever the state. indexOfFirst yields -1 when the stored value is
        // not in the model list.
        viewModel.configuration.observe(viewLifecycleOwner, Observer { config ->
            binding.heartbeatPicker.value =
                HeartbeatPeriodModel.periods.indexOfFirst { it.minutes == config.heartbeatPeriod }
            binding.safeZonePicker.value =
                GeofenceRadiusModel.models.indexOfFirst { it.radius == config.geofenceRadius }
        })

        viewModel.locationEventsLive.observe(viewLifecycleOwner, EventObserver { openMap(it) })

        viewModel.helpDialogEventsLive.observe(viewLifecycleOwner, EventObserver { showBinary(it) })

        viewModel.atfSupportEventsLive.observe(viewLifecycleOwner, EventObserver { contactSupport() })

        // Only the picker for the current state gets its range and labels. This runs before
        // configuration delivers a value, which waits until the view is started.
        if (viewModel.state == ConfigTrackerState.SetHeartbeat) setupHeartbeatPicker()
        else if (viewModel.state == ConfigTrackerState.SetSafeZone) setupSafeZonePicker()

        updateActionBar()
        // Runs last, after every observer above is attached.
        viewModel.listenIfNecessary()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            helpActionId -> {
                viewModel.showHelpDialog()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The help item is shown only while searching for a location.
        menu.findItem(helpActionId)?.isVisible = viewModel.state == ConfigTrackerState.SearchingLocation
    }

    override fun onResume() {
        super.onResume()

        // These five states show or change the stored configuration, so it is reloaded on every
        // resume. Returning from the background therefore refreshes the pickers.
        if (
            viewModel.state == ConfigTrackerState.StartConfiguration
            || viewModel.state == ConfigTrackerState.StartReconfiguration
            || viewModel.state == ConfigTrackerState.SetHeartbeat
            || viewModel.state == ConfigTrackerState.SetSafeZone
            || viewModel.state == ConfigTrackerState.Reconfigured
        ) {
            viewModel.loadConfiguration()
        }
    }
}
