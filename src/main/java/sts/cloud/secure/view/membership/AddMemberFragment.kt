/*
 * Lets the user add a member by email, with the keyboard's done action on the email field
 * triggering the add button. The fragment reacts to the view model's events by showing a success
 * message and going back, by showing a confirmation and refreshing the account info, or by showing
 * a text input.
 */
package sts.cloud.secure.view.membership

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.iotglobal.stssecure.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import sts.cloud.secure.EventObserver
import sts.cloud.secure.databinding.FragmentAddMemberBinding
import sts.cloud.secure.view.MainActivity
import sts.cloud.secure.view.base.BaseFragment
import sts.cloud.secure.view.util.callOnDone
import sts.cloud.secure.view.util.showConfirmation
import sts.cloud.secure.view.util.showTextInput

class AddMemberFragment : BaseFragment<FragmentAddMemberBinding>() {

    override val layoutId = R.layout.fragment_add_member

    override val viewModel by viewModel<AddMemberViewModel>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.emailInput.callOnDone(binding.addButton)

        // The host activity must be a MainActivity, since the cast throws otherwise; the message
        // inserts the event's value into the success string.
        viewModel.messageEventsLive.observe(viewLifecycleOwner, EventObserver {
            (activity as MainActivity).showMessage(
                resources.getString(R.string.add_member_success, it)
            )
            // The screen closes only after a successful add.
            findNavController().navigateUp()
        })

        viewModel.confirmationEventsLive.observe(viewLifecycleOwner, EventObserver {
            // The account info is refreshed right after the confirmation is shown, without waiting
            // for the user's answer in this code.
            showConfirmation(it)
            (activity as MainActivity).viewModel.refreshAccountInfo()
        })

        viewModel.textInputEventsLive.observe(viewLifecycleOwner, EventObserver {
            showTextInput(it)
        })
    }
}
