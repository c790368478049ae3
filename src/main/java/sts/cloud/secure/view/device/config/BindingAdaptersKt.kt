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
 * No else branch, so adding a ConfigState subtype stops compilation here until it is given a
 * header image. The header text and first-line adapters work the same way.
 */
@BindingAdapter("headerImage")
fun bindHeaderImage(view: ImageView, state: ConfigState) =
    view.setImageResource(
        when (state) {
            ConfigState.Start -> R.drawable.ic_magnetometer_large
            ConfigState.MagnetInstruction -> R.drawable.ic_config_magnet_header
            ConfigState.DeviceInstruction -> R.drawable.ic_config_install_header
            ConfigState.OpenInstruction -> R.drawable.ic_config_open_header
            // Both success states share one header image, but their header texts differ.
            ConfigState.OpenSuccess, ConfigState.ClosedSuccess -> R.drawable.ic_config_state_set_header
            ConfigState.Configured -> R.drawable.ic_success_header
            is ConfigState.Listening -> R.drawable.ic_config_press_header
            ConfigState.Error -> R.drawable.ic_error_header
        }
    )

@BindingAdapter("headerText")
fun bindHeaderText(view: TextView, state: ConfigState) {
    view.setText(
        when (state) {
            ConfigState.Start -> R.string.config_start_header
            ConfigState.MagnetInstruction -> R.string.config_static_magnet_header
            ConfigState.DeviceInstruction -> R.string.config_static_device_header
            ConfigState.OpenInstruction -> R.string.config_static_set_open_header
            ConfigState.OpenSuccess -> R.string.config_static_open_success_header
            ConfigState.ClosedSuccess -> R.string.config_static_closed_success_header
            ConfigState.Configured -> R.string.config_static_configured_header
            ConfigState.Error -> R.string.config_static_error_header
            is ConfigState.Listening -> when (state.expecting) {
                ConfigMessage.OPEN_START -> R.string.config_listen_open_start_header
                ConfigMessage.CLOSED_START -> R.string.config_listen_closed_start_header
                else -> R.string.config_listen_complete_header
            }
        }
    )
}

@BindingAdapter("text1")
fun bindText1(view: TextView, state: ConfigState) {
    view.setText(
        view.resources.getText(
            when (state) {
                ConfigState.Start -> R.string.config_start_text_1
                ConfigState.MagnetInstruction -> R.string.config_static_magnet_text_1
                ConfigState.DeviceInstruction -> R.string.config_static_device_text_1
                ConfigState.OpenSuccess -> R.string.config_static_open_success_text_1
                ConfigState.ClosedSuccess -> R.string.config_static_closed_success_text_1
                ConfigState.OpenInstruction -> R.string.config_static_set_open_text_1
                ConfigState.Configured -> R.string.config_static_configured_text_1
                ConfigState.Error -> R.string.config_static_error_text_1
                is ConfigState.Listening -> when (state.expecting) {
                    ConfigMessage.OPEN_START -> R.string.config_listen_open_start_text_1
                    ConfigMessage.CLOSED_START -> R.string.config_listen_closed_start_text_1
                    else -> R.string.config_listen_complete_text_1
                }
            }
        )
    )
}

/**
 * Unlike the header and first line, this falls back to blank. OpenSuccess, ClosedSuccess and any
 * new state therefore get no second line without a compile error.
 */
@BindingAdapter("text2")
fun bindText2(view: TextView, state: ConfigState) {
    view.setText(
        view.resources.getText(
            when (state) {
                ConfigState.Start -> R.string.config_start_text_2
                ConfigState.MagnetInstruction -> R.string.config_static_magnet_text_2
                ConfigState.DeviceInstruction -> R.string.config_static_device_text_2
                ConfigState.OpenInstruction -> R.string.config_static_set_open_text_2
                ConfigState.Configured -> R.string.config_static_configured_text_2
                ConfigState.Error -> R.string.config_static_error_text_2
                is ConfigState.Listening -> when (state.expecting) {
                    // Both complete messages share one text, and every other expected message gets
                    // the start text.
                    ConfigMessage.OPEN_COMPLETE, ConfigMessage.CLOSED_COMPLETE ->
                        R.string.config_listen_complete_text_2
                    else -> R.string.config_listen_start_text_2
                }
                else -> R.string.blank
            }
        )
    )
}


/**
 * Only Start, DeviceInstruction and Error have a third line. Every other state, including any new
 * one, shows blank.
 */
@BindingAdapter("text3")
fun bindText3(view: TextView, state: ConfigState) {
    view.setText(
        when (state) {
            ConfigState.Start -> R.string.config_start_text_3
            ConfigState.DeviceInstruction -> R.string.config_static_device_text_3
            ConfigState.Error -> R.string.config_static_error_text_3
            else -> R.string.blank
        }
    )
}

/**
 * This changes visibility, not the enabled flag. The button is hidden for the whole Listening
 * state, whatever message is expected.
 */
@BindingAdapter("buttonEnabled")
fun bindButtonEnabled(view: Button, state: ConfigState) {
    setVisible(view, state !is ConfigState.Listening)
}

@BindingAdapter("exitButtonText")
fun bindExitButtonText(view: Button, state: ConfigState) {
    view.setText(
        when (state) {
            is ConfigState.Listening -> R.string.config_exit_cancel
            else -> R.string.config_start_exit
        }
    )
}

/**
 * This view is visible only while listening for a start message, so it is never shown together
 * with the complete view.
 */
@BindingAdapter("startVisibility")
fun bindStartVisibility(view: View, state: ConfigState) {
    view.visibility = when (state) {
        is ConfigState.Listening -> when (state.expecting) {
            ConfigMessage.OPEN_START, ConfigMessage.CLOSED_START -> View.VISIBLE
            else -> View.GONE
        }
        else -> View.GONE
    }
}

/**
 * Visible only while listening for a complete message, and gone in every other state.
 */
@BindingAdapter("completeVisibility")
fun bindCompleteVisibility(view: View, state: ConfigState) {
    view.visibility = when (state) {
        is ConfigState.Listening -> when (state.expecting) {
            ConfigMessage.OPEN_COMPLETE, ConfigMessage.CLOSED_COMPLETE -> View.VISIBLE
            else -> View.GONE
        }
        else -> View.GONE
    }
}

/**
 * While a complete message is expected this uses INVISIBLE, not GONE, so the view keeps its space
 * and the layout does not shift.
 */
@BindingAdapter("completeHiddenVisibility")
fun bindCompleteHiddenVisibility(view: View, state: ConfigState) {
    view.visibility = when (state) {
        is ConfigState.Listening -> when (state.expecting) {
            ConfigMessage.OPEN_COMPLETE, ConfigMessage.CLOSED_COMPLETE -> View.INVISIBLE
            else -> View.VISIBLE
        }
        else -> View.VISIBLE
    }
}

@BindingAdapter("buttonLabel")
fun bindButtonLabel(view: Button, state: ConfigState) {
    view.setText(
        when (state) {
            ConfigState.Start -> R.string.config_start_btn
            ConfigState.Configured -> R.string.config_static_btn_finish
            ConfigState.Error -> R.string.config_static_btn_restart
            else -> R.string.config_static_btn_next
        }
    )
}

/**
 * Visible only at Start and while a complete message is expected. It is gone in every other state,
 * whatever label buttonLabel assigns.
 */
@BindingAdapter("buttonVisibility")
fun bindButtonVisibility(view: Button, state: ConfigState) {
    view.visibility = when (state) {
        ConfigState.Start -> View.VISIBLE
        is ConfigState.Listening -> when (state.expecting) {
            ConfigMessage.OPEN_COMPLETE, ConfigMessage.CLOSED_COMPLETE -> View.VISIBLE
            else -> View.GONE
        }
        else -> View.GONE
    }
}
