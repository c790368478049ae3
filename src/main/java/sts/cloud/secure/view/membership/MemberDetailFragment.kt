/*
 * Shows one membership's details. Navigation arguments pass the membership and a deletable flag to
 * the Koin-built view model, and the title is set from the membership's name. After the activity
 * is created, the fragment observes the view model's one-shot events: it navigates up after a
 * deletion and shows confirmation dialogs.
 */
package sts.cloud.secure.view.membership

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.iotglobal.stssecure.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import sts.cloud.secure.EventObserver
import sts.cloud.secure.databinding.FragmentMemberDetailBinding
import sts.cloud.secure.view.base.BaseFragment
import sts.cloud.secure.view.util.showConfirmation

class MemberDetailFragment : BaseFragment<FragmentMemberDetailBinding>() {
	private val args by navArgs<MemberDetailFragmentArgs>()
	override val layoutId = R.layout.fragment_member_detail
	override val viewModel: MemberDetailViewModel by viewModel { parametersOf(args.membership, args.deletable)}

	private fun subscribeToNavEvents()
	{
		// The observers are tied to viewLifecycleOwner, so they stop delivering once the
		// fragment's view is destroyed.
		viewModel.deleted.observe(viewLifecycleOwner, EventObserver { findNavController().navigateUp() })
		viewModel.confirmation.observe(viewLifecycleOwner, EventObserver { showConfirmation(it) })
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		setTitle(args.membership.name)
		subscribeToNavEvents()
	}
}
