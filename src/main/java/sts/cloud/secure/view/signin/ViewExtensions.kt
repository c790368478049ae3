/*
 * Fragment helpers that show the weak-password and unverified-email dialogs from custom layouts
 * and wire their buttons to dismiss them.
 */
package sts.cloud.secure.view.signin

import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.iotglobal.stssecure.R

fun Fragment.showWeakPasswordDialog() {
	val view = View.inflate(context, R.layout.dialog_weak_password, null)
	val dismissButton = view.findViewById<Button>(R.id.dismiss_button)

	val dialog = MaterialAlertDialogBuilder(requireContext())
		.setView(view)
		.create()
	
	dismissButton.setOnClickListener { dialog.dismiss() }

	dialog.show()
}

fun Fragment.showUnverifiedDialog(isInSignInFlow: Boolean = false, resendCallback: () -> Unit) {
	val view = View.inflate(context, R.layout.dialog_verify_email, null)
	// Keeps the scrollbar shown instead of letting it fade out.
	view.isScrollbarFadingEnabled = false

	val dismissButton = view.findViewById<Button>(R.id.dismiss_button)
	val resendButton = view.findViewById<Button>(R.id.resend_button)

	val dialog = MaterialAlertDialogBuilder(requireContext())
		.setView(view)
		.create()
	 
	dismissButton.setOnClickListener {
		dialog.dismiss()

		// In the sign-in flow, closing the dialog also pops the current screen off the navigation
		// back stack.
		if (isInSignInFlow) {
			findNavController().popBackStack()
		}
	}
	
	resendButton.setOnClickListener {
		// The dialog is dismissed before the callback runs.
		dialog.dismiss()
		
		resendCallback()
	}
	
	dialog.show()
}
