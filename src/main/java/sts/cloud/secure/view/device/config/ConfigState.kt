/*
 * Models a device configuration flow as Parcelable steps, so the current step can be saved in a
 * Bundle. next() advances through the fixed order in the top-level states list, where Error
 * returns to Start and Configured stays put.
 */
package sts.cloud.secure.view.device.config

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import sts.cloud.secure.data.model.ConfigMessage

sealed class ConfigState : Parcelable {
    // Step that follows this one in the configuration flow; Error starts over, Configured stays.
    fun next(): ConfigState = if (this is Configured) {
        this
    } else if (this is Error) {
        Start
    } else {
        // indexOf compares by equals, so a new Listening(ConfigMessage.CLOSED_COMPLETE) matches
        // entry 4 and leads to ClosedSuccess. A Listening message not in the list gives -1, so the
        // result is Start.
        val index = states.indexOf(this)
        // Configured is the last entry and is returned earlier, so index + 1 stays within the
        // list.
        states[index + 1]
    }

    @Parcelize
    object Start : ConfigState()

    @Parcelize
    object DeviceInstruction : ConfigState()

    @Parcelize
    object MagnetInstruction : ConfigState()

    @Parcelize
    data class Listening(val expecting: ConfigMessage) : ConfigState()

    @Parcelize
    object ClosedSuccess : ConfigState()

    @Parcelize
    object OpenInstruction : ConfigState()

    @Parcelize
    object OpenSuccess : ConfigState()

    @Parcelize
    object Configured : ConfigState()

    @Parcelize
    object Error : ConfigState()
}

// Configuration steps in the order they are walked through.
val states = listOf<ConfigState>(
    ConfigState.Start,
    ConfigState.DeviceInstruction,
    ConfigState.MagnetInstruction,
    ConfigState.Listening(ConfigMessage.CLOSED_START),
    ConfigState.Listening(ConfigMessage.CLOSED_COMPLETE),
    ConfigState.ClosedSuccess,
    ConfigState.OpenInstruction,
    ConfigState.Listening(ConfigMessage.OPEN_START),
    ConfigState.Listening(ConfigMessage.OPEN_COMPLETE),
    ConfigState.OpenSuccess,
    ConfigState.Configured
)
