/*
 * Data-binding adapters that turn a DeviceType or SetupStep bound in a layout into a drawable,
 * string resource, hint or list on the target view. Each adapter is a single when lookup with no
 * state. Device-type lookups fall back to ic_unknown or R.string.blank for any type other than
 * S1000, Magnetometer and Tracker. The SetupStep lookups have no else branch, so any new SetupStep
 * subtype must be handled in each of them before the code compiles.
 */
package sts.cloud.secure.view.setup

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.iotglobal.stssecure.R
import sts.cloud.secure.data.model.DeviceType
import sts.cloud.secure.view.setup.register.DeviceTypesAdapter

@BindingAdapter("deviceIcon")
fun setDeviceIcon(view: ImageView, deviceType: DeviceType) {
    // Large icon for the registration screen; DeviceType.Unknown, used by AssociatedPayload.empty,
    // lands in the else branch and shows ic_unknown.
    view.setImageResource(
        when (deviceType) {
            DeviceType.S1000 -> R.drawable.ic_s1000_large
            DeviceType.Magnetometer -> R.drawable.ic_magnetometer_large
            DeviceType.Tracker -> R.drawable.ic_tracker_large
            else -> R.drawable.ic_unknown
        }
    )
}

@BindingAdapter("deviceHeader")
fun setDeviceHeader(view: TextView, deviceType: DeviceType) {
    view.setText(
        when (deviceType) {
            DeviceType.S1000 -> R.string.device_reg_s1000_header
            DeviceType.Magnetometer -> R.string.device_reg_magnetometer_header
            DeviceType.Tracker -> R.string.device_reg_tracker_header
            else -> R.string.blank
        }
    )
}

/**
 * Only the group and routine steps have an association header, so DeviceSetup gets blank text.
 */
@BindingAdapter("associationHeader")
fun setAssociationHeader(view: TextView, setupStep: SetupStep) {
    view.setText(
        when (setupStep) {
            is SetupStep.GroupSetup -> R.string.association_group_header
            is SetupStep.RoutineSetup -> R.string.association_routine_header
            is SetupStep.DeviceSetup -> R.string.blank
        }
    )
}

@BindingAdapter("deviceTypes")
fun setDeviceTypes(view: RecyclerView, types: List<DeviceType>) {
    // Acts only when a DeviceTypesAdapter is already attached: with no adapter, or one of another
    // class, the list is dropped without error, so the adapter must be set before this binding
    // runs.
    view.adapter?.let {
        (it as? DeviceTypesAdapter)?.submitList(types)
    }
}

@BindingAdapter("namingHint")
fun setNamingHint(view: TextInputLayout, setupStep: SetupStep) {
    // The hint is resolved through resources.getString because the hint property takes text rather
    // than a resource id.
    view.hint = view.resources.getString(
        when (setupStep) {
            is SetupStep.DeviceSetup -> R.string.naming_device_hint
            is SetupStep.GroupSetup -> R.string.naming_group_hint
            is SetupStep.RoutineSetup -> R.string.naming_routine_hint
        }
    )
}

/**
 * Selection-list variant of the device icon, with the same fallback to ic_unknown as deviceIcon.
 */
@BindingAdapter("deviceSelectIcon")
fun setDeviceSelectIcon(view: ImageView, deviceType: DeviceType) {
    view.setImageResource(
        when (deviceType) {
            DeviceType.S1000 -> R.drawable.ic_s1000_select
            DeviceType.Magnetometer -> R.drawable.ic_magnetometer_select
            DeviceType.Tracker -> R.drawable.ic_tracker_select
            else -> R.drawable.ic_unknown
        }
    )
}

@BindingAdapter("deviceName")
fun setDeviceName(view: TextView, deviceType: DeviceType) {
    view.setText(
        when (deviceType) {
            DeviceType.S1000 -> R.string.device_s1000
            // The Magnetometer maps to the long SDS name string rather than a magnetometer-named
            // one.
            DeviceType.Magnetometer -> R.string.device_sds_long
            DeviceType.Tracker -> R.string.device_tracker
            else -> R.string.blank
        }
    )
}

@BindingAdapter("stepIcon")
fun setStepIcon(view: TextView, setupStep: SetupStep) {
    val iconId = when (setupStep) {
        is SetupStep.DeviceSetup -> R.drawable.ic_unknown
        is SetupStep.GroupSetup -> R.drawable.ic_group
        is SetupStep.RoutineSetup -> R.drawable.ic_clock
    }
    // The start slot gets the step icon and the end slot always gets ic_detail; passing 0 leaves
    // top and bottom empty.
    view.setCompoundDrawablesRelativeWithIntrinsicBounds(
        iconId, 0, R.drawable.ic_detail, 0
    )
}

/**
 * As with infoTitle, DeviceSetup has no info text and shows blank.
 */
@BindingAdapter("infoMessage")
fun setInfoMessage(view: TextView, setupStep: SetupStep) {
    view.setText(
        when (setupStep) {
            is SetupStep.DeviceSetup -> R.string.blank
            is SetupStep.GroupSetup -> R.string.association_group_info_message
            is SetupStep.RoutineSetup -> R.string.association_routine_info_message
        }
    )
}

@BindingAdapter("infoTitle")
fun setInfoTitle(view: TextView, setupStep: SetupStep) {
    view.setText(
        when (setupStep) {
            is SetupStep.DeviceSetup -> R.string.blank
            is SetupStep.GroupSetup -> R.string.association_group_info_title
            is SetupStep.RoutineSetup -> R.string.association_routine_info_title
        }
    )
}

@BindingAdapter("namingRec")
fun setNamingRecommendation(view: TextView, setupStep: SetupStep) {
    // Device and group steps pick text by both step and device type, while the routine step uses
    // one string for every type; for example GroupSetup with Tracker gives
    // naming_group_rec_tracker.
    view.setText(
        when (setupStep) {
            is SetupStep.DeviceSetup -> when (setupStep.deviceType) {
                DeviceType.S1000 -> R.string.naming_device_rec_s1000
                DeviceType.Magnetometer -> R.string.naming_device_rec_magnetometer
                DeviceType.Tracker -> R.string.naming_device_rec_tracker
                else -> R.string.blank
            }
            is SetupStep.GroupSetup -> when (setupStep.deviceType) {
                DeviceType.S1000 -> R.string.naming_group_rec_s1000
                DeviceType.Magnetometer -> R.string.naming_group_rec_magnetometer
                DeviceType.Tracker -> R.string.naming_group_rec_tracker
                else -> R.string.blank
            }
            is SetupStep.RoutineSetup -> R.string.naming_routine_rec
        }
    )
}

@BindingAdapter("namingHeader")
fun setNamingHeader(view: TextView, setupStep: SetupStep) {
    // Unlike namingRec, only DeviceSetup varies by device type here; group and routine steps each
    // have one fixed header.
    view.setText(
        when (setupStep) {
            is SetupStep.DeviceSetup -> when (setupStep.deviceType) {
                DeviceType.S1000 -> R.string.naming_device_header_s1000
                DeviceType.Magnetometer -> R.string.naming_device_header_magnetometer
                DeviceType.Tracker -> R.string.naming_device_header_tracker
                else -> R.string.blank
            }
            is SetupStep.GroupSetup -> R.string.naming_group_header
            is SetupStep.RoutineSetup -> R.string.naming_routine_header
        }
    )
}
