/*
 * Shows the screen for adding or editing one schedule of a routine, with the view model built from
 * the navigation arguments. The title depends on whether the passed schedule already has an id. A
 * tap on Done is handed to the view model. After that, the fragment only reacts to one-shot events
 * from the view model: it navigates back, shows confirmations, or opens time and selection
 * pickers.
 */
package sts.cloud.secure.view.routine.schedule

import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.iotglobal.stssecure.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import sts.cloud.secure.EventObserver
import sts.cloud.secure.databinding.FragmentScheduleBinding
import sts.cloud.secure.view.base.BaseFragment
import sts.cloud.secure.view.base.MenuFragment
import sts.cloud.secure.view.util.showConfirmation
import sts.cloud.secure.view.util.showSelection
import sts.cloud.secure.view.util.showTimeInput

class ScheduleFragment : BaseFragment<FragmentScheduleBinding>(), MenuFragment{

    override val layoutId: Int
        get() = R.layout.fragment_schedule

    override val menuId: Int
        get() = R.menu.done

    val doneItemId: Int
        get() = R.id.action_done

    private val args: ScheduleFragmentArgs by navArgs()

    /**
     * Koin matches parameters by position, so the view model's definition must take the routine id
     * first and the schedule second.
     */
    override val viewModel by viewModel<ScheduleViewModel> {
        parametersOf(args.routineId, args.schedule)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A schedule with a null id counts as new and gets the add title, while any existing id
        // gets the edit title.
        setTitleRes(if (args.schedule.id == null) R.string.schedule_title_add
        else R.string.schedule_title_edit)

        subscribeToNavEvents()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Tapping done hands the save to viewModel.done(); any other item falls through to the
            // default handling.
            doneItemId -> {
                viewModel.done()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun subscribeToNavEvents() {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed;
        // finishing and deleting both end with navigateUp.
        viewModel.finishEventLive.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateUp()
        })
        viewModel.discardConfirmationLive.observe(viewLifecycleOwner, EventObserver {
            showConfirmation(it)
        })
        viewModel.deleteConfirmationLive.observe(viewLifecycleOwner, EventObserver {
            showConfirmation(it)
        })
        viewModel.deletedEventLive.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateUp()
        })

        viewModel.timeInputEventLive.observe(viewLifecycleOwner, EventObserver {
            showTimeInput(it)
        })

        viewModel.selectionEventLive.observe(viewLifecycleOwner, EventObserver {
            // If the fragment is detached and context is null, the selection is skipped.
            context?.showSelection(it)
        })

    }
}
