/*
 * Data-binding adapters for the group screens. They turn a GroupBannerLevel into a banner's
 * visibility, background, label, icon and text colour, and turn a group into its title text. They
 * also pass paged summaries and device lists to the RecyclerView adapters. Layout attributes send
 * values here, and each function reads only its arguments and writes to the given view.
 */
package sts.cloud.secure.view.group

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.databinding.BindingAdapter
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.iotglobal.stssecure.R
import sts.cloud.secure.data.model.Device
import sts.cloud.secure.data.model.Group
import sts.cloud.secure.view.getColorCompat
import sts.cloud.secure.view.setVisible
import sts.cloud.secure.view.group.devices.DevicesAdapter
import sts.cloud.secure.view.group.list.GroupBannerLevel
import sts.cloud.secure.view.group.list.GroupBannerLevel.ALERT
import sts.cloud.secure.view.group.list.GroupBannerLevel.ALERT_AND_NEEDS_ATTENTION
import sts.cloud.secure.view.group.list.GroupBannerLevel.NEEDS_ATTENTION
import sts.cloud.secure.view.group.list.GroupBannerModel
import sts.cloud.secure.view.group.list.GroupSummaryAdapter

@BindingAdapter("bannerBackground")
fun bindBannerBackground(view: View, level: GroupBannerLevel) {
    // Only OK hides the banner. The background is still set below, and OK falls into the grey else
    // branch.
    setVisible(view, level != GroupBannerLevel.OK)

    @ColorRes val res = when (level) {
        // When a group has both an alert and an attention state, it shows red, the same as a plain
        // alert.
        ALERT, ALERT_AND_NEEDS_ATTENTION -> R.color.red
        NEEDS_ATTENTION -> R.color.caution_yellow
        else -> R.color.inactive_grey
    }
    view.setBackgroundResource(res)
}

@BindingAdapter("groupName")
fun bindGroupName(view: TextView, group: Group?) {
    // A null group means it has not loaded yet. A null, empty or whitespace-only name gets a
    // placeholder instead of showing as blank.
    view.text = when {
        group == null -> "Loading Group..."
        group.name.isNullOrBlank() -> "Unnamed Group"
        else -> group.name
    }
}

@BindingAdapter("bannerLevel")
fun bindBannerLevel(view: TextView, bannerLevel: GroupBannerLevel) {
    // The triple holds the text resource, the start icon and the text colour. OK and any other
    // unlisted level get a blank string, the unknown icon and grey.
    val (textId, iconId, colorId) = when (bannerLevel) {
        ALERT -> Triple(
            R.string.group_list_alert,
            R.drawable.ic_group_alert,
            R.color.white
        )
        ALERT_AND_NEEDS_ATTENTION -> Triple(
            R.string.group_list_attention_and_alert,
            R.drawable.ic_group_alert_attention,
            R.color.white
        )
        NEEDS_ATTENTION -> Triple(
            R.string.group_list_attention,
            R.drawable.ic_group_attention,
            R.color.text_caution
        )
        else -> Triple(
            R.string.blank,
            R.drawable.ic_unknown,
            R.color.inactive_grey
        )
    }
    view.setText(textId)
    // The icon goes in the start slot, so it sits on the right in right-to-left layouts. The zeros
    // clear the top, end and bottom drawables.
    view.setCompoundDrawablesRelativeWithIntrinsicBounds(iconId, 0, 0, 0)
    view.setTextColor(getColorCompat(colorId, view.resources))
}

@BindingAdapter("bannerModel")
fun bindBannerModel(view: TextView, bannerModel: GroupBannerModel) {
    // This matches bindBannerBackground: white text on the red alert banner and the caution colour
    // on the yellow one.
    @ColorRes val color = when (bannerModel.bannerLevel) {
        ALERT, ALERT_AND_NEEDS_ATTENTION -> R.color.white
        else -> R.color.text_caution
    }
    view.setTextColor(getColorCompat(color, view.resources))
    view.text = bannerModel.formatAlertTime()
}

/**
 * If the adapter is not yet set or is another type, the safe cast drops the list without an error.
 * A null list clears the adapter.
 */
@BindingAdapter("summaries")
fun bindSummaries(view: RecyclerView, list: PagedList<Group.Summary>?) {
    (view.adapter as? GroupSummaryAdapter)?.submitList(list)
}

/**
 * Same rule as for summaries: the list only arrives if a DevicesAdapter is already attached.
 */
@BindingAdapter("devices")
fun bindDevices(view: RecyclerView, list: List<Device>?) {
    (view.adapter as? DevicesAdapter)?.submitList(list)
}
