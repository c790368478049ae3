/*
 * Runs the naming step of a setup flow, taking the setup step from its navigation arguments,
 * picking the screen title from it and passing it to the view model. Navigation comes from view
 * model events: a confirmation event shows a dialog, a step event moves on to the association or
 * routine screen, and a finished event pops back. The skip menu appears only during device setup,
 * and both skip and the home button are handed to the view model.
 */
package sts.cloud.secure.view.setup.naming

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.iotglobal.stssecure.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import sts.cloud.secure.EventObserver
import sts.cloud.secure.databinding.FragmentNamingBinding
import sts.cloud.secure.view.base.BaseFragment
import sts.cloud.secure.view.setup.SetupStep
import sts.cloud.secure.view.util.callOnDone
import sts.cloud.secure.view.util.showConfirmation

/**
 * NamingFragment.kt
 *
 * A class which handles the naming step of device, group and routine setup
 */
class NamingFragment : BaseFragment<FragmentNamingBinding>() {

    override val layoutId: Int = R.layout.fragment_naming

    private val args by navArgs<NamingFragmentArgs>()

    /**
     * The view model is created lazily with the step from navArgs, so the arguments must already
     * be present the first time it is accessed.
     */
    override val viewModel: NamingViewModel by viewModel {
        parametersOf(
            args.setupStep
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val setupStep = args.setupStep

        setTitleRes(
            when (setupStep) {
                is SetupStep.DeviceSetup -> R.string.naming_device_title
                is SetupStep.GroupSetup -> R.string.naming_group_title
                is SetupStep.RoutineSetup -> R.string.naming_routine_title
            }
        )

        // only enable skip for device setup
        setHasOptionsMenu(args.setupStep is SetupStep.DeviceSetup)

        // The observers are tied to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and registered again when it is recreated.
        subscribeToNavEvents()

        binding.nameInput.callOnDone(binding.submitButton)
    }

    private fun subscribeToNavEvents() {
        viewModel.confirmation.observe(viewLifecycleOwner, EventObserver(this::showConfirmation))

        viewModel.steps.observe(viewLifecycleOwner, EventObserver {
            val direction = when (it) {
                is SetupStep.DeviceSetup,
                is SetupStep.GroupSetup -> {
                    NamingFragmentDirections.toAssociationFragment(it)
                }
                is SetupStep.RoutineSetup -> {
                    // A routine that is already persisted goes straight to its routine screen with
                    // its flow and routine, while an unsaved routine goes to association like
                    // devices and groups do.
                    if (it.isPersisted) {
                        NamingFragmentDirections.toRoutineFragment(it.flow, it.routine)
                    } else {
                        NamingFragmentDirections.toAssociationFragment(it)
                    }
                }
            }
            findNavController().navigate(direction)
        })

        viewModel.finished.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateUp()
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.skip, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_skip -> {
                viewModel.showSkipConfirmation()
                true
            }
            // The up button is not popped here; the view model handles back, and any navigation
            // then comes from its events.
            android.R.id.home -> {
                viewModel.handleBack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
