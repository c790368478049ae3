/*
 * Data-binding adapters and conversions that turn model values (device type, battery level, door
 * state, dates, weekdays, alert bundles, list states) into text, icons, colours and visibility on
 * Android views. Each adapter is a top-level function that the binding runtime calls with the
 * current bound value, and they keep no shared state. A few helpers are reused across them:
 * getColorCompat for colour lookup by API level, getDayLabelResId for weekday labels,
 * buildBoldPrefixedText for door-state text, and setVisible, which the list-state adapters call.
 * Null input is handled per adapter: some clear the text, some hide the view, and some return
 * early, leaving the old content.
 */
package sts.cloud.secure.view

import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingConversion

import com.facebook.shimmer.ShimmerFrameLayout
import com.iotglobal.stssecure.R

import java.util.TimeZone

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

import sts.cloud.secure.data.model.Alert
import sts.cloud.secure.data.model.AlertBundle
import sts.cloud.secure.data.model.BatteryLevel
import sts.cloud.secure.data.model.CalendarDay
import sts.cloud.secure.data.model.DeviceType
import sts.cloud.secure.data.model.DoorState
import sts.cloud.secure.logic.DateParser
import sts.cloud.secure.view.util.ListViewState

/**
 * Resources.getColor(int, Theme) exists only from API 23, so older devices fall back to the
 * deprecated one-argument call; passing a null theme resolves the plain colour.
 */
fun getColorCompat(@ColorRes color: Int, resources: Resources) =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            resources.getColor(color, null)
        } else {
            @Suppress("DEPRECATION")
            resources.getColor(color)
        }

@Suppress("unused")
@BindingAdapter("srcImageView")
fun setDeviceIcon(view: ImageView, deviceType: DeviceType) {

    view.setImageResource(
            when (deviceType) {
                DeviceType.S1000 -> R.drawable.ic_s1000_round
                DeviceType.Tracker -> R.drawable.ic_tracker_round
                DeviceType.Magnetometer -> R.drawable.ic_magnetometer_round
                else -> R.drawable.ic_unknown
            }
    )

}

@Suppress("unused")
@BindingAdapter("textSecure", "batteryLevel")
fun setBatteryStatusText(view: TextView, text: String?, batteryLevel: BatteryLevel?) {

    // Zero marks "no status prefix": only Low and Critical add a label, so Ok or null show the
    // text unchanged.
    val statusResId =
            when (batteryLevel) {
                BatteryLevel.Low -> R.string.device_status_battery_low
                BatteryLevel.Critical -> R.string.device_status_battery_critical
                else -> 0
            }

    view.text =
            if (statusResId != 0)
                // For example, Low with text "80%" shows the low-battery label, a space, then
                // "80%".
                view.resources.getString(statusResId) + " " + text
            else text

}

@Suppress("unused")
@BindingAdapter("textSecure")
fun setDateText(textView: TextView, time: DateTime?) {

    textView.text =
            time
                    ?.let(DateParser::formatElapsedRounded)
                    .orEmpty()

}

@Suppress("unused")
@BindingAdapter("textSecure")
fun setTimeText(textView: TextView, time: DateTime?) {

    textView.text =
            time
                    ?.let(DateParser::formatElapsedWithDays)
                    .orEmpty()

}

@Suppress("UNUSED")
@BindingAdapter("textSecure")
fun setShortTimeText(textView: TextView, time: DateTime?) {

    // A null time sets the text to null, clearing the view, whereas the adapters above set an
    // empty string.
    textView.text =
            time
                    ?.toDateTime(DateTimeZone.getDefault())
                    ?.toString(DateTimeFormat.shortTime())

}

/**
 * Written as an expression without else, so the compiler requires every CalendarDay constant to be
 * covered, and adding one forces a label here.
 */
private fun getDayLabelResId(day: CalendarDay) = when (day) {

    CalendarDay.Sun -> R.string.schedule_sunday
    CalendarDay.Mon -> R.string.schedule_monday
    CalendarDay.Tue -> R.string.schedule_tuesday
    CalendarDay.Wed -> R.string.schedule_wednesday
    CalendarDay.Thu -> R.string.schedule_thursday
    CalendarDay.Fri -> R.string.schedule_friday
    CalendarDay.Sat -> R.string.schedule_saturday

}

@Suppress("unused")
@BindingAdapter("textSecure")
fun setDayText(view: TextView, day: CalendarDay?) {

    if (day == null) {
        view.text = null
        return
    }

    view.setText(getDayLabelResId(day))

}

@Suppress("unused")
@BindingAdapter("textSecure")
fun setDayToggleText(view: ToggleButton, day: CalendarDay) {

    // ToggleButton swaps its text for textOn or textOff when toggled, so all three get the same
    // label and the weekday name stays shown in both states.
    val labelText = view.resources.getString(getDayLabelResId(day))

    view.text = labelText
    view.textOn = labelText
    view.textOff = labelText

}

/**
 * Used whenever a LocalTime is bound where a String is expected; null passes through as null.
 */
@Suppress("UNUSED")
@BindingConversion
fun formatShortTime(time: LocalTime?): String? =
        time?.toString(DateTimeFormat.shortTime())

/**
 * The format string must place the prefix at its start, since the bold span runs from
 * prefix.length to the end; with prefix "State: " (7 chars) and text "State: Open" (11),
 * characters 7 to 11, "Open", are bold.
 */
private fun buildBoldPrefixedText(@StringRes textId: Int,
                                  resources: Resources): SpannableStringBuilder {

    val prefix = resources.getString(R.string.device_list_state_prefix)
    val text = resources.getString(textId, prefix)

    return SpannableStringBuilder(text).apply {
        setSpan(StyleSpan(Typeface.BOLD), prefix.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

}

@Suppress("UNUSED")
@BindingAdapter("textSecure")
fun setDateTimeText(view: TextView, time: DateTime?) {

    // Shows the local short time, then either the localized "today" label or the medium date; a
    // null time gives an empty string.
    view.text =
        time
            ?.toDateTime(DateTimeZone.getDefault())
            ?.run {
                toString(DateTimeFormat.shortTime()) + " " +
                        if (this.toLocalDate() == LocalDate.now()) view.resources.getString(R.string.device_history_today)
                        else this.toString(DateTimeFormat.mediumDate())
            } ?: ""

}

@Suppress("UNUSED")
@BindingAdapter("textSecure")
fun setRelativeDateText(view: TextView, time: DateTime?) {

    view.text =
            time
                    ?.toDateTime(DateTimeZone.getDefault())
                    ?.run {
                        // Compared against today's date in the default zone, so an event just
                        // before midnight shows the full long date once the day rolls over.
                        if (this.toLocalDate() == LocalDate.now()) view.resources.getString(R.string.device_history_today)
                        else toString(DateTimeFormat.longDate())
                    } ?: ""

}

@Suppress("UNUSED")
@BindingAdapter("drawableStartCompat")
fun setDoorStateIcon(view: TextView, doorState: DoorState?) {

    // A null door state leaves whatever drawable the view already had.
    doorState ?: return

    view.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (doorState.open) R.drawable.ic_door_open
            else R.drawable.ic_door_closed,
            0, 0, 0
    )

}

@Suppress("UNUSED")
@BindingAdapter("textSecure")
fun setDoorStateText(view: TextView, doorState: DoorState?) {

    // A null door state returns early, so the previous text stays rather than being cleared.
    doorState ?: return

    val resource =
            if (doorState.open) R.string.device_history_state_open
            else R.string.device_history_state_closed

    view.text =
            buildBoldPrefixedText(resource, view.resources)
}

@Suppress("UNUSED")
@BindingAdapter("textSecure")
fun setTimeZoneText(view: TextView, timeZone: TimeZone) {
    view.text = getTimeZoneId(timeZone)
}

/**
 * Also serves as a binding conversion for any TimeZone bound as a String, giving its ID or null.
 */
@BindingConversion
fun getTimeZoneId(timeZone: TimeZone?): String? =
        timeZone?.id


@Suppress("UNUSED")
@BindingAdapter("drawableStartCompat")
fun setBatteryIcon(view: TextView, batteryLevel: BatteryLevel?) {

    // The relative variant places the icon at the start edge, which flips to the right in
    // right-to-left layouts; a null or unlisted level shows the unknown icon.
    view.setCompoundDrawablesRelativeWithIntrinsicBounds(
            when (batteryLevel) {
                BatteryLevel.Ok -> R.drawable.ic_battery_ok
                BatteryLevel.Low -> R.drawable.ic_battery_low
                BatteryLevel.Critical -> R.drawable.ic_battery_critical
                else -> R.drawable.ic_battery_unknown
            }, 0, 0, 0
    )

}

@Suppress("UNUSED")
@BindingAdapter("emptyState")
fun setLocationListState(view: TextView, state: ListViewState) {

    view.setText(
            when (state) {
                ListViewState.ERROR -> R.string.device_list_error
                ListViewState.EMPTY -> R.string.device_location_no_feed
                else -> R.string.blank
            }
    )

    // Only EMPTY and ERROR make the message visible; every other state gets the blank string and
    // is hidden.
    setVisible(view, listOf(ListViewState.EMPTY, ListViewState.ERROR).contains(state))

}

@Suppress("UNUSED")
@BindingAdapter("animateActive")
fun setShimmerActive(view: ShimmerFrameLayout, active: Boolean) {

    if (active) view.showShimmer(true)
    else view.hideShimmer()

}

@Suppress("UNUSED")
@BindingAdapter("setShimmerOverlay")
fun setShimmerOverlay(view: View, active: Boolean) {

    // View.setForeground is only available from API 23, so on older devices this does nothing and
    // no overlay is drawn.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return

    val overlayColor =
            getColorCompat(R.color.shimmer_content_box, view.resources)

    val colorDrawable = ColorDrawable(overlayColor)

    view.foreground =
            if (active) colorDrawable
            else null

}

@Suppress("UNUSED")
@BindingAdapter("visible")
fun setVisible(view: View, visible: Boolean?) {

    // Both false and null map to GONE, which removes the view from layout rather than leaving
    // empty space as INVISIBLE would.
    view.visibility =
            if (visible == true) View.VISIBLE
            else View.GONE

}

@Suppress("UNUSED")
@BindingAdapter("alpha")
fun setAlpha(view: View, alpha: Float) {

    view.alpha = alpha

}

@Suppress("UNUSED")
@BindingAdapter("animatedAlpha")
fun animateAlpha(view: View, alpha: Float) {

    // Clears any running view animation first, then fades to the target alpha over the platform's
    // long animation duration.
    view.clearAnimation()
    view.animate()
            .alpha(alpha)
            .setDuration(view.resources.getInteger(android.R.integer.config_longAnimTime).toLong())
            .start()

}

@Suppress("UNUSED")
@BindingAdapter("alertBundle")
fun setAlertBackground(view: View, bundle: AlertBundle?) {

    if (bundle == null) {
        view.visibility = View.GONE
    } else {
        view.visibility = View.VISIBLE

        val background =
                when {
                    // An empty alerts list makes any() false, so it gets the yellow caution
                    // background.
                    bundle.alerts.any(Alert::isHighPriority) -> R.color.red
                    else -> R.color.caution_yellow
                }

        view.setBackgroundResource(background)
    }

}

@Suppress("UNUSED")
@BindingAdapter("emptyState")
fun setListEmptyState(view: TextView, state: ListViewState) {

    view.setText(
            when (state) {
                ListViewState.ERROR -> R.string.device_list_error
                ListViewState.EMPTY -> R.string.device_list_no_devices
                else -> R.string.blank
            }
    )

    setVisible(view, listOf(ListViewState.EMPTY, ListViewState.ERROR).contains(state))

}

@Suppress("UNUSED")
@BindingAdapter("alertBundle")
fun setAlertText(view: TextView, bundle: AlertBundle?) {

    bundle ?: return

    // Uses the same high-priority test as setAlertBackground, so the text colour follows the red
    // or yellow background choice: white for high priority, the caution text colour otherwise.
    val high = bundle.alerts.any(Alert::isHighPriority)
    val priorityHigh = getColorCompat(R.color.white, view.resources)
    val priorityLow = getColorCompat(R.color.text_caution, view.resources)

    // The text shows time elapsed since the bundle's time; a null bundle returned above, leaving
    // the old text and colour.
    view.text = DateParser.formatElapsed(bundle.time)
    view.setTextColor(if (high) priorityHigh else priorityLow)

}
