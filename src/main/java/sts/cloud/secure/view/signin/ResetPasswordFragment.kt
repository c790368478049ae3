/*
 * Shows the password reset screen with the action bar visible. Each emailSent event shows a
 * snackbar confirming the reset, formatted with the address the email went to.
 */
package sts.cloud.secure.view.signin

import android.os.Bundle
import androidx.annotation.LayoutRes
import com.iotglobal.stssecure.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import sts.cloud.secure.EventObserver
import sts.cloud.secure.databinding.FragmentResetPasswordBinding
import sts.cloud.secure.view.MainActivity
import sts.cloud.secure.view.base.BaseFragment
import sts.cloud.secure.view.util.callOnDone
import sts.cloud.secure.view.util.showSnackbar

class ResetPasswordFragment : BaseFragment<FragmentResetPasswordBinding>() {

    override val viewModel : ResetPasswordViewModel by  viewModel()
    @LayoutRes
    override val layoutId = R.layout.fragment_reset_password

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? MainActivity)?.supportActionBar?.show()
        // The event's value is the email address, which fills the placeholder in the
        // confirmation_reset string.
        viewModel.emailSent.observe(
            viewLifecycleOwner,
            EventObserver { view?.showSnackbar(resources.getString(R.string.confirmation_reset, it)) }
        )

        // When "done" button is clicked on keyboard, immediately submit email
        binding.emailInput.callOnDone(
            binding.submitButton
        )
    }
}
