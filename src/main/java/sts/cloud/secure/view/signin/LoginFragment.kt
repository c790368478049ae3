/*
 * Runs the sign-in screen: it hides the action bar, links the password field to the login button
 * and reacts to the LoginViewModel's event streams. Sign-in outcomes arrive on events and lead to
 * one of four results: navigation to groups, an unverified-email dialog whose action asks the view
 * model to resend the mail, a weak-password dialog or a snackbar. The register and reset-password
 * events only navigate. Errors are shown inline in the errorMessage view.
 */
package sts.cloud.secure.view.signin

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.iotglobal.stssecure.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import sts.cloud.secure.EventObserver
import sts.cloud.secure.databinding.FragmentLoginBinding
import sts.cloud.secure.logic.error.ErrorEvent
import sts.cloud.secure.view.MainActivity
import sts.cloud.secure.view.base.BaseFragment
import sts.cloud.secure.view.util.callOnDone
import sts.cloud.secure.view.util.showSnackbar

class LoginFragment : BaseFragment<FragmentLoginBinding>() {

    override val layoutId = R.layout.fragment_login

    override val viewModel: LoginViewModel by viewModel()

    /**
     * Each error kind sets its own text before making the view visible. Any other ErrorEvent
     * subtype hides the view, so an earlier message disappears.
     */
    override val errorObserver: EventObserver<ErrorEvent> = EventObserver {
        with(binding.errorMessage) {
            when (it) {
                is ErrorEvent.Network -> {
                    text = it.message
                    visibility = View.VISIBLE
                }
                is ErrorEvent.Expected -> {
                    setText(it.messageId)
                    visibility = View.VISIBLE
                }
                is ErrorEvent.Unknown -> {
                    setText(R.string.error_unknown)
                    visibility = View.VISIBLE
                }
                else -> visibility = View.GONE
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (activity as? MainActivity)?.supportActionBar?.hide()

        binding.passwordInput.callOnDone(binding.loginButton)

        viewModel.events.observe(
            viewLifecycleOwner,
            EventObserver {
                when (it) {
                    is SignInEvent.Success -> (activity as? MainActivity)?.navigateToGroups()
                    is SignInEvent.VerifyEmail -> showUnverifiedDialog {
                        viewModel.sendVerificationEmail(it.email)
                    }
                    SignInEvent.WeakPassword -> showWeakPasswordDialog()
                    SignInEvent.EmailReSent -> view?.showSnackbar(R.string.verify_email_email_resent)
                }
            }
        )

        viewModel.registerEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                findNavController().navigate(R.id.action_login_fragment_to_register_fragment)
            }
        )

        viewModel.resetPasswordEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                findNavController().navigate(R.id.action_login_fragment_to_reset_password_fragment)
            }
        )
    }
}
