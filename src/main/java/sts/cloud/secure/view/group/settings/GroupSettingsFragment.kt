/*
 * Shows the settings screen for one group, building its view model with the group id from the
 * navigation arguments. Once the activity is created it asks the view model to load the group and
 * then relays the view model's events: text input dialogs, selection lists, and a move to the
 * naming screen that carries the event's model.
 */
package sts.cloud.secure.view.group.settings

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.iotglobal.stssecure.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import sts.cloud.secure.EventObserver
import sts.cloud.secure.databinding.FragmentGroupSettingsBinding
import sts.cloud.secure.view.base.BaseFragment
import sts.cloud.secure.view.util.showSelection
import sts.cloud.secure.view.util.showTextInput

class GroupSettingsFragment : BaseFragment<FragmentGroupSettingsBinding>() {

    override val layoutId = R.layout.fragment_group_settings

    private val args by navArgs<GroupSettingsFragmentArgs>()

    /**
     * The group id is read from the arguments only when the view model is first accessed, after
     * the fragment has its arguments.
     */
    override val viewModel by viewModel<GroupSettingsViewModel> { parametersOf(args.groupId) }

    private fun subscribeToNavEvents() {

        viewModel.textInputEvents.observe(
            viewLifecycleOwner,
            EventObserver { model ->
                showTextInput(model)
            }
        )

        // The selection is shown only when the fragment still has a context, so an event that
        // arrives while the fragment is detached is skipped.
        viewModel.selectionEvents.observe(
            viewLifecycleOwner,
            EventObserver { model ->
                context?.showSelection(model)
            }
        )


        viewModel.setupEvents.observe(
            viewLifecycleOwner,
            EventObserver { model ->
                findNavController().navigate(
                    GroupSettingsFragmentDirections.toNamingFragment(model)
                )
            }
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The group is loaded first, and then the observers are attached to the view's lifecycle.
        viewModel.loadGroup()
        subscribeToNavEvents()
    }
}
