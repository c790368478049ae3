/*
 * Builds the app's dialogs and snackbars from DialogViewModel variants, which supply the texts and
 * initial values and, acting as listeners, receive the button and choice callbacks. The Context
 * versions do the building. The Fragment versions pass through the fragment's context, so nothing
 * is shown while that context is null. Every dialog is non-cancelable, so it closes through its
 * buttons or listener rather than by a back press or an outside tap.
 */
package sts.cloud.secure.view.util

import android.app.TimePickerDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import sts.cloud.secure.databinding.DialogTextInputBinding
import sts.cloud.secure.view.base.DialogViewModel

/**
 * The view model must be a DialogInterface.OnClickListener, since it receives both button clicks.
 */
fun Context.showBinary(viewModel: DialogViewModel.Binary) {
    MaterialAlertDialogBuilder(this)
        .setTitle(viewModel.title)
        .setMessage(viewModel.message)
        .setPositiveButton(viewModel.positiveText, viewModel)
        .setNegativeButton(viewModel.negativeText, viewModel)
        .setCancelable(false)
        .create()
        .show()
}

fun Context.showDynamicBinary(viewModel: DialogViewModel.BinaryWithDynamicMessage) {
	// The message id is resolved to a format string and filled with messageFormatArgument before
	// it is shown.
	MaterialAlertDialogBuilder(this)
		.setTitle(viewModel.title)
		.setMessage(String.format(resources.getString(viewModel.message), viewModel.messageFormatArgument))
		.setPositiveButton(viewModel.positiveText, viewModel)
		.setNegativeButton(viewModel.negativeText, viewModel)
		.setCancelable(false)
		.create()
		.show()
}

fun Context.showConfirmation(viewModel: DialogViewModel.Confirmation) {
    MaterialAlertDialogBuilder(this)
        .setTitle(viewModel.title)
        .setMessage(viewModel.message)
        .setPositiveButton(viewModel.actionText, viewModel)
        .setNegativeButton(viewModel.cancelText, viewModel)
        .setCancelable(false)
        .create()
        .show()
}

fun Context.showSelection(viewModel: DialogViewModel.Selection) {
	// Only item names are shown; selectedIndex is the initially checked row, and choice clicks
	// reach the view model just as button clicks do.
	val displayedChoices = viewModel.items.map { it.name }.toTypedArray()

    MaterialAlertDialogBuilder(this)
        .setTitle(viewModel.title)
        .setPositiveButton(viewModel.actionText, viewModel)
        .setNegativeButton(viewModel.cancelText, viewModel)
	    .setSingleChoiceItems(displayedChoices, viewModel.selectedIndex, viewModel)
        .setCancelable(false)
        .create()
        .show()
}

fun View.showSnackbar(@StringRes messageId: Int) {
	Snackbar.make(this, messageId, Snackbar.LENGTH_LONG).show()
}

fun View.showSnackbar(message: String) {
	Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
}

fun Fragment.showBinary(viewModel: DialogViewModel.Binary) {
    // Does nothing while the fragment has no context.
    context?.showBinary(viewModel)
}

fun Fragment.showDynamicBinary(viewModel: DialogViewModel.BinaryWithDynamicMessage) {
	context?.showDynamicBinary(viewModel)
}

fun Fragment.showConfirmation(viewModel: DialogViewModel.Confirmation) {
    context?.showConfirmation(viewModel)
}

fun Fragment.showTextInput(viewModel: DialogViewModel.TextInput) {
    // Hands the view model to the layout's binding so the input field is tied to it.
    val binding = DialogTextInputBinding.inflate(LayoutInflater.from(context)).apply {
        setTextInput(viewModel)
    }
    
    val dialog = MaterialAlertDialogBuilder(requireContext())
        .setTitle(viewModel.title)
        .setView(binding.root)
        .setNegativeButton(viewModel.cancelText, viewModel)
        .setPositiveButton(viewModel.actionText, viewModel)
        .setCancelable(false)
        .create()

    dialog.show()

    // This must come after show, because AlertDialog creates its buttons only when shown and
    // getButton would return null before that.
    binding.textInputEditText.callOnDone(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
}

fun Fragment.showTimeInput(viewModel: DialogViewModel.TimeInput) {
	// military is passed as the 24-hour flag, and the view model is the time-set listener.
	val dialog = TimePickerDialog(context, viewModel, viewModel.hour, viewModel.minute, viewModel.military)
	dialog.setCancelable(false)

	dialog.show()
}
