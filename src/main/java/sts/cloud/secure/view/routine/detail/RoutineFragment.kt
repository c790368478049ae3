/*
 * Shows one routine for editing, with the routine and the flow it was opened in taken from the
 * navigation arguments and passed to the view model. Setup first observes the view model's event
 * streams, then asks it to load. Those events drive navigation, messages, confirmations and
 * errors, and the flow decides where a save returns.
 */
package sts.cloud.secure.view.routine.detail

import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.iotglobal.stssecure.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import sts.cloud.secure.EventObserver
import sts.cloud.secure.databinding.FragmentRoutineBinding
import sts.cloud.secure.view.MainActivity
import sts.cloud.secure.view.base.BaseFragment
import sts.cloud.secure.view.base.MenuFragment
import sts.cloud.secure.view.routine.RoutineFlow
import sts.cloud.secure.view.util.showConfirmation

class RoutineFragment : BaseFragment<FragmentRoutineBinding>(), MenuFragment {
    override val layoutId = R.layout.fragment_routine
    override val viewModel by viewModel<RoutineViewModel> {
        parametersOf(args.routine, args.flow)
    }
    override val menuId = R.menu.done
    val doneItemId = R.id.action_done
    private val args: RoutineFragmentArgs by navArgs()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Only the Update flow gets the edit title; NewRoutine, Reassign and Setup all fall to the
        // default title.
        val titleRes = when (args.flow) {
            RoutineFlow.Update -> R.string.routine_edit_title
            else -> R.string.routine_default_title
        }
        setTitleRes(titleRes)

        subscribeToNavEvents()

        viewModel.loadRoutine()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == doneItemId) {
            viewModel.handleBack()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    private fun subscribeToNavEvents() {
        // New schedules and selected schedules both open the schedule screen for this routine's
        // id, differing only in the payload each event carries.
        viewModel.newSchedules.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                RoutineFragmentDirections.actionToScheduleFragment(
                    args.routine.id,
                    it
                )
            )
        })
        viewModel.scheduleSelections.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                RoutineFragmentDirections.actionToScheduleFragment(
                    args.routine.id,
                    it
                )
            )
        })
        // Assumes the host activity is a MainActivity; the cast fails under any other host.
        viewModel.messages.observe(viewLifecycleOwner, EventObserver {
            (activity as MainActivity).showMessage(it)
        })
        // Where a save returns depends on the flow. NewRoutine pops back to the routines list, and
        // Reassign or Setup pop back to the groups screen, keeping those destinations on the stack
        // since inclusive is false. Update pops only this screen.
        viewModel.savedRoutines.observe(viewLifecycleOwner, EventObserver {
            when (args.flow) {
                RoutineFlow.NewRoutine -> findNavController().popBackStack(
                    R.id.routines_fragment,
                    false
                )
                RoutineFlow.Update -> findNavController().popBackStack()
                is RoutineFlow.Reassign,
                is RoutineFlow.Setup -> findNavController().popBackStack(
                    R.id.groups_fragment,
                    false
                )
            }
        })
        viewModel.confirmationRequests.observe(viewLifecycleOwner, EventObserver {
            showConfirmation(it)
        })
        viewModel.publicErrors.observe(viewLifecycleOwner, errorObserver)
    }
}
