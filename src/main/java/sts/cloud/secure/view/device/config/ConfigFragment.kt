/*
 * Shows one step of the device configuration flow and turns the view model's one-shot events into
 * navigation, dialogs and vibration. The view model is built with the step's ConfigState from the
 * navigation arguments, and each new state is shown by navigating to a fresh copy of this same
 * fragment, carrying deviceId and sender forward. Observers are registered before
 * listenIfNecessary is called, so events it raises find them in place.
 */
package sts.cloud.secure.view.device.config

import android.os.Bundle

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.iotglobal.stssecure.R

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import sts.cloud.secure.EventObserver
import sts.cloud.secure.databinding.FragmentConfigBinding
import sts.cloud.secure.view.base.BaseFragment
import sts.cloud.secure.view.util.showConfirmation
import sts.cloud.secure.view.util.vibrate

class ConfigFragment : BaseFragment<FragmentConfigBinding>() {

    override val layoutId = R.layout.fragment_config

    /**
     * Koin builds the view model lazily on first access, so args is read only then, once the
     * fragment's arguments are present.
     */
    override val viewModel: ConfigViewModel by viewModel { parametersOf(args.configState) }

    private val args: ConfigFragmentArgs by navArgs()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.confirmEventView.observe(
            viewLifecycleOwner,
            EventObserver { confirmation ->
                showConfirmation(confirmation)
            }
        )

        viewModel.exitEventView.observe(
            viewLifecycleOwner,
            EventObserver {
                // Exit goes back one destination only.
                findNavController().navigateUp()
            }
        )
        viewModel.stateEventView.observe(
            viewLifecycleOwner,
            EventObserver { configState ->
                findNavController().navigate(
                    ConfigFragmentDirections.actionConfigFragmentToConfigFragment(
                        configState,
                        args.deviceId,
                        args.sender
                    )
                )
            }
        )
        viewModel.closeEventView.observe(
            viewLifecycleOwner,
            EventObserver {
                // Pops back to the sender destination and keeps it (inclusive false), dropping
                // every destination above it in one step.
                findNavController().popBackStack(args.sender, false)
            }
        )
        viewModel.resetEventView.observe(
            viewLifecycleOwner,
            EventObserver {
                context?.vibrate()
            }
        )
        viewModel.listenIfNecessary(args.deviceId)
    }
}
