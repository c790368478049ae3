/*
 * Maps each ConfigTrackerState to the look of the tracker configuration screen through data
 * binding adapters: which header image, title, texts and button label are shown, and which
 * containers are visible. Each adapter reads only the state (and the heartbeat period) passed from
 * the layout and keeps nothing between calls, so every bound view follows the state whenever the
 * binding re-evaluates. The text and image adapters use exhaustive when expressions over the enum,
 * so adding a state fails to compile until each of them gets a branch. Visibility adapters use
 * GONE, so hidden views take no layout space.
 */
package sts.cloud.secure.view.device.config.tracker

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.iotglobal.stssecure.R

/**
 * Only StartConfiguration shows this button; StartReconfiguration and every later step hide it.
 */
@BindingAdapter("showForStartConfiguration")
fun Button.bindBackButton(state: ConfigTrackerState) {
    visibility = if (state == ConfigTrackerState.StartConfiguration) View.VISIBLE else View.GONE
}

@BindingAdapter("setText1")
fun TextView.bindSubtitle(state: ConfigTrackerState) {
    val id = when (state) {
        ConfigTrackerState.StartConfiguration -> R.string.config_start_text_1_tracker
        ConfigTrackerState.StartReconfiguration -> R.string.config_start_reconfigure_text_1_tracker
        ConfigTrackerState.Configured -> R.string.config_static_configured_text_1_tracker
        ConfigTrackerState.Reconfigured -> R.string.config_static_reconfigured_text_1_tracker
        ConfigTrackerState.SetHeartbeat,
        ConfigTrackerState.SetSafeZone -> R.string.blank
        ConfigTrackerState.SearchingLocation -> R.string.config_location_searching_text_1
        ConfigTrackerState.LocationConfigured -> R.string.config_location_configured_text_1
    }
    setText(id)
}

/**
 * Start label only for StartConfiguration, finish label for the end states Configured and
 * Reconfigured, and next for every other state, StartReconfiguration included.
 */
@BindingAdapter("setButtonText")
fun Button.bindPrimaryButton(state: ConfigTrackerState) {
    val id = when (state) {
        ConfigTrackerState.StartConfiguration -> R.string.config_start_btn_tracker
        ConfigTrackerState.LocationConfigured,
        ConfigTrackerState.SearchingLocation,
        ConfigTrackerState.StartReconfiguration,
        ConfigTrackerState.SetHeartbeat,
        ConfigTrackerState.SetSafeZone -> R.string.config_static_btn_next
        ConfigTrackerState.Configured,
        ConfigTrackerState.Reconfigured -> R.string.config_static_btn_finish

    }
    setText(id)
}

@BindingAdapter("setText2")
fun TextView.bindDescription(state: ConfigTrackerState) {
    val id = when (state) {
        ConfigTrackerState.StartConfiguration -> R.string.config_start_text_2_tracker
        ConfigTrackerState.StartReconfiguration -> R.string.config_start_reconfigure_text_2_tracker
        ConfigTrackerState.Configured -> R.string.config_static_configured_text_2_tracker
        ConfigTrackerState.Reconfigured -> R.string.config_static_reconfigured_text_2_tracker
        ConfigTrackerState.SetHeartbeat,
        ConfigTrackerState.SetSafeZone -> R.string.blank
        ConfigTrackerState.SearchingLocation -> R.string.config_location_searching_text_2
        ConfigTrackerState.LocationConfigured -> R.string.config_location_configured_text_2
    }
    setText(id)
}

/**
 * With two attribute names and the default requireAll of true, data binding calls this adapter
 * only when the layout sets both attributes.
 */
@BindingAdapter("state", "heartbeatPeriod")
fun TextView.bindHeartbeatPeriod(state: ConfigTrackerState, heartbeatPeriod: Int?) {
    // Five states map to the blank string; only StartConfiguration, Reconfigured and
    // SearchingLocation get a third line of text.
    val id = when (state) {
        ConfigTrackerState.StartConfiguration -> R.string.config_start_text_3_tracker
        ConfigTrackerState.Configured,
        ConfigTrackerState.StartReconfiguration,
        ConfigTrackerState.SetHeartbeat,
        ConfigTrackerState.SetSafeZone,
        ConfigTrackerState.LocationConfigured -> R.string.blank
        ConfigTrackerState.Reconfigured -> R.string.config_static_reconfigured_text_3_tracker
        ConfigTrackerState.SearchingLocation -> R.string.config_location_searching_text_3
    }

    // With a period, the chosen string is a format pattern filled with
    // HeartbeatPeriodModel(heartbeatPeriod).formatDuration() in the default locale; for example,
    // Reconfigured with a period shows the reconfigured third-line text with that duration
    // inserted. String.format ignores extra arguments, so a pattern without a placeholder shows as
    // written.
    if (heartbeatPeriod != null) {
        text = String.format(
            resources.getString(id),
            HeartbeatPeriodModel(heartbeatPeriod).formatDuration()
        )
    } else {
        // Without a period the resource is set unformatted, so any placeholder in it shows
        // literally.
        setText(id)
    }
}

/**
 * Only LocationConfigured shows this container.
 */
@BindingAdapter("showForLocationConfigured")
fun View.bindLocationContainer(state: ConfigTrackerState) {
    visibility = if (state == ConfigTrackerState.LocationConfigured) View.VISIBLE else View.GONE
}

/**
 * This adapter and bindSearchingContainer are exact complements, so views bound to each are
 * never visible together.
 */
@BindingAdapter("hideForSearchingLocation")
fun View.bindButtonRow(state: ConfigTrackerState) {
    visibility = if (state == ConfigTrackerState.SearchingLocation) View.GONE else View.VISIBLE
}

@BindingAdapter("showForSearchingLocation")
fun View.bindSearchingContainer(state: ConfigTrackerState) {
    visibility = if (state == ConfigTrackerState.SearchingLocation) View.VISIBLE else View.GONE
}

/**
 * Complement of bindHeartbeatPage: one of the two views is always visible.
 */
@BindingAdapter("hideForHeartbeat")
fun View.bindIntroPage(state: ConfigTrackerState) {
    visibility = if (state == ConfigTrackerState.SetHeartbeat) View.GONE else View.VISIBLE
}

@BindingAdapter("showForHeartbeat")
fun View.bindHeartbeatPage(state: ConfigTrackerState) {
    visibility = if (state == ConfigTrackerState.SetHeartbeat) View.VISIBLE else View.GONE
}

/**
 * Shown only in SetSafeZone; bindIntroPage stays visible then, since it hides only for
 * SetHeartbeat.
 */
@BindingAdapter("showForSafeZone")
fun View.bindSafeZonePage(state: ConfigTrackerState) {
    visibility = if (state == ConfigTrackerState.SetSafeZone) View.VISIBLE else View.GONE
}


@BindingAdapter("headerImage")
fun ImageView.bindHeaderImage(state: ConfigTrackerState) {
    // Both start states share the large tracker image and both end states the success image, while
    // SetHeartbeat and SetSafeZone share ic_error_header.
    val id = when (state) {
        ConfigTrackerState.StartConfiguration,
        ConfigTrackerState.StartReconfiguration -> R.drawable.ic_tracker_large
        ConfigTrackerState.Configured,
        ConfigTrackerState.Reconfigured -> R.drawable.ic_success_header
        ConfigTrackerState.SetHeartbeat,
        ConfigTrackerState.SetSafeZone -> R.drawable.ic_error_header
        ConfigTrackerState.SearchingLocation -> R.drawable.ic_config_press_header
        ConfigTrackerState.LocationConfigured -> R.drawable.ic_config_state_set_header
    }
    setImageResource(id)
}

@BindingAdapter("headerText")
fun TextView.bindTitle(state: ConfigTrackerState) {
    val id = when (state) {
        ConfigTrackerState.StartConfiguration -> R.string.config_start_header_tracker
        ConfigTrackerState.StartReconfiguration -> R.string.config_start_reconfigure_header_tracker
        // Both end states share this title, though the subtitle and description adapters pick
        // separate strings for them.
        ConfigTrackerState.Configured,
        ConfigTrackerState.Reconfigured -> R.string.config_static_configured_header_tracker
        ConfigTrackerState.SetHeartbeat,
        ConfigTrackerState.SetSafeZone -> R.string.blank
        ConfigTrackerState.SearchingLocation -> R.string.config_location_searching_header
        ConfigTrackerState.LocationConfigured -> R.string.config_location_configured_header
    }

    setText(id)
}
