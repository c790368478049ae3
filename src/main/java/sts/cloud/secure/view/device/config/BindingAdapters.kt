/*
 * Maps the configuration flow's current ConfigState onto the screen through data-binding adapters.
 * Each function takes the whole state and picks a drawable, a string or a visibility for one view,
 * so a layout attribute such as headerText re-renders whenever the bound state changes. Listening
 * is the only state split further, by its expected ConfigMessage, with the start messages and the
 * complete messages getting separate texts and separate views. The adapters share no state and can
 * run in any order.
 */
package sts.cloud.secure.view.device.config

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.iotglobal.stssecure.R

import sts.cloud.secure.data.model.ConfigMessage
import sts.cloud.secure.view.setVisible

/**
 * The when is used as a value and has no else branch, so it must cover every ConfigState subtype;
 * adding a subtype stops compilation here until it is given an image. OpenSuccess and
 * ClosedSuccess share one image but get different header texts.
 */
@BindingAdapter("headerImage")
fun bindHeaderImage(view: ImageView, state: ConfigState) =
    view.setImageResource(
        when (state) {
            is ConfigState.Start -> R.drawable.ic_magnetometer_large
            is ConfigState.MagnetInstruction -> R.drawable.ic_config_magnet_header
            is ConfigState.DeviceInstruction -> R.drawable.ic_config_install_header
            is ConfigState.OpenInstruction -> R.drawable.ic_config_open_header
            is ConfigState.OpenSuccess, is ConfigState.ClosedSuccess -> R.drawable.ic_config_state_set_header
            is ConfigState.Configured -> R.drawable.ic_success_header
            is ConfigState.Listening -> R.drawable.ic_config_press_header
            is ConfigState.Error -> R.drawable.ic_error_header
        }
    )

@BindingAdapter("headerText")
fun bindHeaderText(view: TextView, state: ConfigState) {
    // Like the header image, this mapping must name every state. Inside Listening, only OPEN_START
    // and CLOSED_START get their own headers; any other expected message, such as OPEN_COMPLETE,
    // falls to the shared complete header.
    view.setText(
        when (state) {
            is ConfigState.Start -> R.string.config_start_header
            is ConfigState.MagnetInstruction -> R.string.config_static_magnet_header
            is ConfigState.DeviceInstruction -> R.string.config_static_device_header
            is ConfigState.OpenInstruction -> R.string.config_static_set_open_header
            is ConfigState.OpenSuccess -> R.string.config_static_open_success_header
            is ConfigState.ClosedSuccess -> R.string.config_static_closed_success_header
            is ConfigState.Configured -> R.string.config_static_configured_header
            is ConfigState.Error -> R.string.config_static_error_header
            is ConfigState.Listening -> when (state.expecting) {
                ConfigMessage.OPEN_START -> R.string.config_listen_open_start_header
                ConfigMessage.CLOSED_START -> R.string.config_listen_closed_start_header
                else -> R.string.config_listen_complete_header
            }
        }
    )
}

@BindingAdapter("text1")
fun bindDescriptionText(view: TextView, state: ConfigState) {
    // Same state-to-string mapping as the header, for the first body line; the resource is loaded
    // as a CharSequence through the view's resources, which keeps any styling in the string.
    view.setText(
        view.resources.getText(
            when (state) {
                is ConfigState.Start -> R.string.config_start_text_1
                is ConfigState.MagnetInstruction -> R.string.config_static_magnet_text_1
                is ConfigState.DeviceInstruction -> R.string.config_static_device_text_1
                is ConfigState.OpenSuccess -> R.string.config_static_open_success_text_1
                is ConfigState.ClosedSuccess -> R.string.config_static_closed_success_text_1
                is ConfigState.OpenInstruction -> R.string.config_static_set_open_text_1
                is ConfigState.Configured -> R.string.config_static_configured_text_1
                is ConfigState.Error -> R.string.config_static_error_text_1
                is ConfigState.Listening -> when (state.expecting) {
                    ConfigMessage.OPEN_START -> R.string.config_listen_open_start_text_1
                    ConfigMessage.CLOSED_START -> R.string.config_listen_closed_start_text_1
                    else -> R.string.config_listen_complete_text_1
                }
            }
        )
    )
}

@BindingAdapter("text2")
fun bindSearchingText(view: TextView, state: ConfigState) {
    // OpenSuccess and ClosedSuccess reach the else branch and show the blank string. Within
    // Listening the split differs from the header: the two complete messages share one text, and
    // every other expected message, not only the two starts, shows the start text.
    view.setText(
        view.resources.getText(
            when (state) {
                is ConfigState.Start -> R.string.config_start_text_2
                is ConfigState.MagnetInstruction -> R.string.config_static_magnet_text_2
                is ConfigState.DeviceInstruction -> R.string.config_static_device_text_2
                is ConfigState.OpenInstruction -> R.string.config_static_set_open_text_2
                is ConfigState.Configured -> R.string.config_static_configured_text_2
                is ConfigState.Error -> R.string.config_static_error_text_2
                is ConfigState.Listening -> when (state.expecting) {
                    ConfigMessage.OPEN_COMPLETE, ConfigMessage.CLOSED_COMPLETE ->
                        R.string.config_listen_complete_text_2
                    else -> R.string.config_listen_start_text_2
                }
                else -> R.string.blank
            }
        )
    )
}


@BindingAdapter("text3")
fun bindStatusText(view: TextView, state: ConfigState) {
    // Only Start, DeviceInstruction and Error have a third line; every other state, including
    // every Listening case, sets the blank string.
    view.setText(
        when (state) {
            is ConfigState.Start -> R.string.config_start_text_3
            is ConfigState.DeviceInstruction -> R.string.config_static_device_text_3
            is ConfigState.Error -> R.string.config_static_error_text_3
            else -> R.string.blank
        }
    )
}

@BindingAdapter("buttonEnabled")
fun bindPrimaryButtonVisibility(view: Button, state: ConfigState) {
    // Despite the attribute name this sets visibility: the button is shown in every state except
    // Listening, whatever message is expected.
    setVisible(view, state !is ConfigState.Listening)
}

@BindingAdapter("exitButtonText")
fun bindSecondaryButtonText(view: Button, state: ConfigState) {
    // While Listening the secondary button carries the cancel label; in every other state it
    // carries the exit label.
    view.setText(
        when (state) {
            is ConfigState.Listening -> R.string.config_exit_cancel
            else -> R.string.config_start_exit
        }
    )
}

@BindingAdapter("startVisibility")
fun bindSearchingVisibility(view: View, state: ConfigState) {
    // Visible only while Listening for OPEN_START or CLOSED_START, otherwise GONE so the view
    // takes no layout space. Example: Listening expecting OPEN_COMPLETE gives GONE here and
    // VISIBLE under completeVisibility.
    view.visibility = when (state) {
        is ConfigState.Listening -> when (state.expecting) {
            ConfigMessage.OPEN_START, ConfigMessage.CLOSED_START -> View.VISIBLE
            else -> View.GONE
        }
        else -> View.GONE
    }
}

@BindingAdapter("completeVisibility")
fun bindProgressVisibility(view: View, state: ConfigState) {
    // Mirror of startVisibility for the two complete messages; the two checks use disjoint message
    // pairs, so both views are never visible together.
    view.visibility = when (state) {
        is ConfigState.Listening -> when (state.expecting) {
            ConfigMessage.OPEN_COMPLETE, ConfigMessage.CLOSED_COMPLETE -> View.VISIBLE
            else -> View.GONE
        }
        else -> View.GONE
    }
}

@BindingAdapter("completeHiddenVisibility")
fun bindHeaderImageVisibility(view: View, state: ConfigState) {
    // Inverse of completeVisibility, using INVISIBLE rather than GONE so the hidden view keeps its
    // space and the layout does not shift.
    view.visibility = when (state) {
        is ConfigState.Listening -> when (state.expecting) {
            ConfigMessage.OPEN_COMPLETE, ConfigMessage.CLOSED_COMPLETE -> View.INVISIBLE
            else -> View.VISIBLE
        }
        else -> View.VISIBLE
    }
}

@BindingAdapter("buttonLabel")
fun bindPrimaryButtonText(view: Button, state: ConfigState) {
    // Start, Configured and Error get their own labels; every other state, including both success
    // states and Listening, shows the next label.
    view.setText(
        when (state) {
            is ConfigState.Start -> R.string.config_start_btn
            is ConfigState.Configured -> R.string.config_static_btn_finish
            is ConfigState.Error -> R.string.config_static_btn_restart
            else -> R.string.config_static_btn_next
        }
    )
}

/**
 * Visible only at Start and while a complete message is expected. It is gone in every other state.
 */
@BindingAdapter("buttonVisibility")
fun bindSecondaryButtonVisibility(view: Button, state: ConfigState) {
    view.visibility = when (state) {
        is ConfigState.Start -> View.VISIBLE
        is ConfigState.Listening -> when (state.expecting) {
            ConfigMessage.OPEN_COMPLETE, ConfigMessage.CLOSED_COMPLETE -> View.VISIBLE
            else -> View.GONE
        }
        else -> View.GONE
    }
}
