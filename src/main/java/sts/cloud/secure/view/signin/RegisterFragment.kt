/*
 * Runs the registration screen and turns the view model's events into UI. Sign-up success or an
 * unverified email opens the unverified dialog, whose action resends the verification email. A
 * weak password opens a dialog, a resent email shows a snackbar, and terms events open the terms
 * page. Errors from errorObserver are written into a text view or hide it.
 */
package sts.cloud.secure.view.signin

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.iotglobal.stssecure.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import sts.cloud.secure.EventObserver
import sts.cloud.secure.databinding.FragmentRegisterBinding
import sts.cloud.secure.logic.error.ErrorEvent
import sts.cloud.secure.view.MainActivity
import sts.cloud.secure.view.base.BaseFragment
import sts.cloud.secure.view.util.callOnDone
import sts.cloud.secure.view.util.showSnackbar

class RegisterFragment: BaseFragment<FragmentRegisterBinding>() {

    override val viewModel: RegisterViewModel by viewModel()
    @LayoutRes
    override val layoutId = R.layout.fragment_register
    /**
     * The URL is the viewer prefix string followed by the terms URL string, so the terms page
     * opens through that viewer.
     */
    private fun openTermsAndConditions() {
        val viewIntent =
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.google_doc_viewer_prefix_url) + getString(R.string.terms_conditions_url)))
        startActivity(viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? MainActivity)?.supportActionBar?.show()
        // When "done" button is clicked on keyboard, immediately submit email / password
        binding.passwordInput.callOnDone(
            binding.signUpButton
        )


        // Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed,
        // so binding and view are not used after that.
        viewModel.events.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is SignInEvent.Success -> {
                    // Success and VerifyEmail both open the same dialog, and the lambda keeps the
                    // event's email so the dialog's action resends verification to that address.
                    showUnverifiedDialog(true) {
                        viewModel.sendVerificationEmail(it.email)
                    }
                }
                is SignInEvent.VerifyEmail -> {
                    showUnverifiedDialog(true) {
                        viewModel.sendVerificationEmail(it.email)
                    }
                }
                SignInEvent.WeakPassword -> showWeakPasswordDialog()
                SignInEvent.EmailReSent -> view?.showSnackbar(R.string.verify_email_email_resent)
            }
        })

        // Each terms event opens the terms page.
        viewModel.termsEvent.observe(
            viewLifecycleOwner,
            EventObserver { openTermsAndConditions() }
        )
    }

    /**
     * Network errors show their raw message, Expected errors show a string resource and Unknown
     * errors show a generic string. Any other ErrorEvent hides the text, and the return skips the
     * final step that makes it visible.
     */
    override val errorObserver = EventObserver<ErrorEvent> {
        binding.errorText.apply {
            when (it) {
                is ErrorEvent.Network -> text = it.message
                is ErrorEvent.Expected -> setText(it.messageId)
                is ErrorEvent.Unknown -> setText(R.string.error_unknown)
                else -> {
                    visibility = View.GONE
                    return@EventObserver
                }
            }
            visibility = View.VISIBLE
        }
    }
}
