/*
 * Hosts the settings screen for one routine, whose view model is built from the routine passed in
 * the navigation arguments. Once the activity exists, it asks the view model to load groups and
 * attaches a new groups adapter. It then turns the view model's one-shot events into text-input
 * prompts and confirmation dialogs, and after a deletion into a message and a step back.
 */
package sts.cloud.secure.view.routine.settings

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.iotglobal.stssecure.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import sts.cloud.secure.EventObserver
import sts.cloud.secure.databinding.FragmentRoutineSettingsBinding
import sts.cloud.secure.view.MainActivity
import sts.cloud.secure.view.base.BaseFragment
import sts.cloud.secure.view.util.showConfirmation
import sts.cloud.secure.view.util.showTextInput

class RoutineSettingsFragment : BaseFragment<FragmentRoutineSettingsBinding>() {

    private val args: RoutineSettingsFragmentArgs by navArgs()

    /**
     * The delegate builds the view model on first access, so the navigation arguments must be
     * readable by then; parametersOf hands the routine to its factory.
     */
    override val viewModel: RoutineSettingsViewModel
            by viewModel { parametersOf(args.routine) }
    override val layoutId = R.layout.fragment_routine_settings

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.loadGroups()
        binding.recyclerView.apply {
            adapter = RoutineGroupsAdapter()
        }

        viewModel.textInputs.observe(viewLifecycleOwner, EventObserver {
            showTextInput(it)
        })

        viewModel.confirmations.observe(viewLifecycleOwner, EventObserver {
            showConfirmation(it)
        })

        // After a deletion the screen reports it and closes.
        viewModel.deleted.observe(viewLifecycleOwner, EventObserver {
            (activity as MainActivity).showMessage(R.string.routine_deleted_successfully)
            findNavController().navigateUp()
        })
    }
}
