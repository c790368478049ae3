/*
 * Lets the user pick an item to associate with the setup step passed in as a navigation argument.
 * That step is handed to the view model and also picks the screen title. The view model signals
 * its results as one-shot events, which this fragment turns into navigation or dialogs. Picking an
 * item saves it and returns to the groups screen. A step sent to the naming screen moves the flow
 * forward.
 */
package sts.cloud.secure.view.setup.assoc

import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.iotglobal.stssecure.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import sts.cloud.secure.EventObserver
import sts.cloud.secure.databinding.FragmentAssociationBinding
import sts.cloud.secure.view.base.BaseFragment
import sts.cloud.secure.view.base.DialogViewModel
import sts.cloud.secure.view.setup.AssociatedPayload
import sts.cloud.secure.view.setup.SetupStep
import sts.cloud.secure.view.util.setupRefreshLayout
import sts.cloud.secure.view.util.showConfirmation
import sts.cloud.secure.view.util.showSelection

class AssociationFragment : BaseFragment<FragmentAssociationBinding>() {

    override val layoutId: Int = R.layout.fragment_association

    /**
     * Koin passes the navigation argument's SetupStep to the view model's constructor; the
     * delegate is lazy, so args is read only on first access.
     */
    override val viewModel: AssociationViewModel by viewModel {
        parametersOf(args.setupStep)
    }

    private val args: AssociationFragmentArgs by navArgs()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.loadItems()
        val setupStep: SetupStep = args.setupStep
        setTitleRes(titleFor(setupStep))
        subscribeToNavEvents()
        setupRefreshLayout(binding.swipeRefreshLayout)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow goes through the view model, which decides whether to ask for confirmation
        // or emit navigateBack. Returning true consumes the event.
        return if (item.itemId == android.R.id.home) {
            viewModel.handleBack()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun titleFor(setupStep: SetupStep): Int {
        return when (setupStep) {
            is SetupStep.GroupSetup -> R.string.association_group_title
            is SetupStep.RoutineSetup -> R.string.association_routine_title
            else -> R.string.association_generic_title
        }
    }

    private fun subscribeToNavEvents() {
        viewModel.associatedLiveData.observe(viewLifecycleOwner, EventObserver { item: AssociatedPayload ->
            viewModel.saveAssociation(item)
            // Passing false keeps groups_fragment on the stack and pops only the screens above it.
            findNavController().popBackStack(R.id.groups_fragment, false)
        })
        viewModel.setupStepLiveData.observe(viewLifecycleOwner, EventObserver { setupStep: SetupStep ->
            findNavController().navigate(
                AssociationFragmentDirections.toNamingFragment(setupStep))
        })
        viewModel.selectionLiveData.observe(viewLifecycleOwner, EventObserver { selection: DialogViewModel.Selection ->
            context?.showSelection(selection)
        })
        viewModel.navigateBackLiveData.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateUp()
        })
        viewModel.confirmationLiveData.observe(viewLifecycleOwner, EventObserver { confirmation: DialogViewModel.Confirmation ->
            showConfirmation(confirmation)
        })
    }
}
