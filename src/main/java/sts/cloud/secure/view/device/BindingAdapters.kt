/*
 * Data-binding adapters that turn device, alert, door and location models into text, colour and
 * visibility on views, and pass history lists to RecyclerView adapters. Alert text is built by
 * generateEventText, which maps each alert to a string resource and joins the strings;
 * bindAlertText and bindHistoryAlerts then wrap that text in suffix formats. The two header
 * adapters are opposites: headerVisibility shows a view only for a HistoryItem.Header, and
 * ignoreHeaderVisibility shows it for anything else, null included.
 */
package sts.cloud.secure.view.device

import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.iotglobal.stssecure.R
import sts.cloud.secure.data.model.Alert
import sts.cloud.secure.data.model.AlertBundle
import sts.cloud.secure.data.model.Device
import sts.cloud.secure.data.model.DoorState
import sts.cloud.secure.data.model.Location
import sts.cloud.secure.view.device.history.HistoryAdapter
import sts.cloud.secure.view.device.location.LocationHistoryAdapter
import sts.cloud.secure.view.getColorCompat
import sts.cloud.secure.view.setVisible

/**
 * The when has no else branch, so each Alert value needs its own case here. An empty list gives an
 * empty string.
 */
private fun generateEventText(alertList: List<Alert>, resources: Resources): String {
  val list = alertList.map {
    when (it) {
      Alert.OFFLINE -> R.string.event_offline
      Alert.MOTION -> R.string.event_motion
      Alert.SHOCK -> R.string.event_shock
      Alert.OPEN -> R.string.event_open
      Alert.CLOSED -> R.string.event_closed
      Alert.LOCATION -> R.string.event_location
      Alert.BATTERY_LOW -> R.string.event_battery_low
      Alert.BATTERY_CRITICAL -> R.string.event_battery_critical
    }
  }.map {
    resources.getString(it)
  }
  val joiner = resources.getString(R.string.event_joiner)
  return list.joinToString(separator = joiner)
}

@BindingAdapter("locationAlertVisibility")
fun bindLocationAlertVisibility(view: View, location: Location?) {
  setVisible(view, location?.isWithAlert)
}

@BindingAdapter("headerVisibility")
fun bindHeaderVisibility(view: View, item: HistoryItem<*>?) {
  view.visibility =
      if (item is HistoryItem.Header<*>) {
        View.VISIBLE
      } else {
        View.GONE
      }
}

@BindingAdapter("text")
fun bindText(view: TextView, value: String?) {
  view.text = value ?: "Loading..."
}

@BindingAdapter("alertText")
fun bindAlertText(view: TextView, alertBundle: AlertBundle?) {
  // A null bundle returns early and leaves the view's current text and colour untouched.
  alertBundle ?: return
  val textColor = getColorCompat(R.color.white, view.resources)
  val warningColor = getColorCompat(R.color.text_caution, view.resources)
  val alertList = alertBundle.alerts
  // If any alert is in highPriorityList, only those alerts are shown. For example, for [A, B]
  // where only B is listed, the text names just B; otherwise every alert is shown.
  val displayAlerts =
      if (alertList.any { it in Alert.highPriorityList })
          alertBundle.alerts.filter { it in Alert.highPriorityList }
      else alertBundle.alerts
  val hasHigh = displayAlerts.any { it.isHighPriority }
  val hasCritical = displayAlerts.any { it == Alert.BATTERY_CRITICAL }
  val suffixes = listOf(hasHigh to R.string.event_suffix,
      hasCritical to R.string.event_suffix_replace_now)
  val baseText = generateEventText(displayAlerts, view.resources)
  // Suffixes are applied in list order, each format taking the text built so far as its argument.
  // So a critical battery wraps text that already has event_suffix, and a false flag passes the
  // text through unchanged.
  val text = suffixes.fold(baseText) { acc, (add, suffix) ->
    if (add) view.resources.getString(suffix, acc) else acc
  }
  view.text = text
  // The colour follows isHighPriority, not highPriorityList: white when any shown alert is high
  // priority, the caution colour otherwise.
  view.setTextColor(if (hasHigh) textColor else warningColor)
}


@BindingAdapter("deviceName")
fun bindDeviceName(view: TextView, device: Device?) {
  view.text = device?.let {
    // A null or blank name falls back to the serial number, then to "Unnamed Device". A null
    // device shows "Loading...".
    it.name.takeUnless { it.isNullOrBlank() } ?: it.serialNumber ?: "Unnamed Device"
  } ?: "Loading..."
}

@BindingAdapter("doorState")
fun bindDoorState(view: TextView, doorState: DoorState?) {
  doorState ?: return
  view.setText(
      if (doorState.open) R.string.device_status_state_open else R.string.device_status_state_closed)
}

private fun isLocationUnavailable(location: Location): Boolean {
  // This is an exact match, newline included; any other address text counts as available.
  return location.addressString == "Unable to establish \nlocation information"
}

@BindingAdapter("locationAddress")
fun bindLocationAddress(view: TextView, location: Location?) {
  setVisible(view, location != null && !isLocationUnavailable(location))
}

@BindingAdapter("historyAlertText")
fun bindHistoryAlerts(view: TextView, historyItem: HistoryItem<List<Alert>>) {
  // Headers get null text. Items get their joined alert text wrapped in the event_suffix format.
  val text = when (val item = historyItem as? HistoryItem.Item<List<Alert>>) {
    null -> null
    else -> generateEventText(item.item, view.resources).let {
      view.resources.getString(R.string.event_suffix, it)
    }
  }

  view.text = text
}

@BindingAdapter("configureDeviceText")
fun bindConfigureText(view: TextView, hasUpdate: Boolean) {
  view.setText(if (hasUpdate) R.string.device_status_reconfigure else R.string.device_status_configure)
}

/**
 * This does nothing unless the RecyclerView's adapter is a HistoryAdapter.
 */
@BindingAdapter("historyItems")
fun setHistoryItems(view: RecyclerView, items: List<HistoryItem<List<Alert>>>) {
  (view.adapter as? HistoryAdapter)?.submitList(items)
}

@BindingAdapter("ignoreHeaderVisibility")
fun setItemVisibility(view: View, item: HistoryItem<*>?) {
  view.visibility =
      if (item is HistoryItem.Header<*>) {
        View.GONE
      } else {
        View.VISIBLE
      }
}

@BindingAdapter("locationHistoryItems")
fun setLocationHistoryItems(view: RecyclerView, items: List<HistoryItem<Location>>) {
  (view.adapter as? LocationHistoryAdapter)?.submitList(items)
}
