/*
 * Hosts the routine list screen. It attaches RoutinesAdapter to the recycler view. It shows the
 * add button only while the paging request state is LOADED, and turns the view model's one-shot
 * events into navigation. Observers use viewLifecycleOwner, so they stop when the view is
 * destroyed and are added again when it is recreated.
 */
package sts.cloud.secure.view.routine.list

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.iotglobal.stssecure.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import sts.cloud.secure.EventObserver
import sts.cloud.secure.databinding.FragmentRoutinesBinding
import sts.cloud.secure.service.remote.pagination.RequestState
import sts.cloud.secure.view.base.BaseFragment
import sts.cloud.secure.view.routine.RoutineFlow

class RoutinesFragment : BaseFragment<FragmentRoutinesBinding>() {
    override val layoutId: Int = R.layout.fragment_routines

    override val viewModel: RoutinesViewModel by viewModel()

    private fun subscribeToNavEvents() {
        // Opens the settings screen for the chosen routine.
        viewModel.routineSelections.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(RoutinesFragmentDirections.toRoutineSettingsFragment(it))
        })

        viewModel.routineOpened.observe(viewLifecycleOwner, EventObserver {
            // Opening an existing routine always uses RoutineFlow.Update. That flow skips the
            // no-schedule confirmation and posts an update message only if the routine changed.
            findNavController().navigate(RoutinesFragmentDirections.toRoutineFragment(RoutineFlow.Update, it))
        })

        viewModel.setupEvents.observe(viewLifecycleOwner, EventObserver {
            // Carries the setup step from startNewRoutine, whose flow is NewRoutine.
            findNavController().navigate(RoutinesFragmentDirections.toNamingFragment(it))
        })

        viewModel.requestErrorEvent.observe(viewLifecycleOwner, errorObserver)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.recyclerView.adapter = RoutinesAdapter(viewModel)
        viewModel.requestState.observe(viewLifecycleOwner, Observer {
            when (it) {
                // Any state other than LOADED hides the button, so it cannot be used while the
                // list is loading or failed.
                RequestState.LOADED -> binding.addButton.show()
                else -> binding.addButton.hide()
            }
        })

        subscribeToNavEvents()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the routine, settings and naming screens
        // reached above.
        viewModel.invalidate()
    }
}
