package sts.cloud.secure.view.device.config

import android.os.Parcel
import android.os.Parcelable
import sts.cloud.secure.data.model.ConfigMessage

/**
 * Steps of the device configuration flow. Every step except Listening is a single shared instance,
 * so the flow can compare steps by identity.
 */
sealed class ConfigState : Parcelable {
    // Step that follows this one in the configuration flow; Error starts over, Configured stays.
    fun next(): ConfigState = if (this is Configured) {
        // Configured is the last entry, so index + 1 would be out of range here.
        this
    } else if (this is Error) {
        Start.instance
    } else {
        // Plain steps have no equals override, so indexOf finds them only because each is the same
        // shared instance. Listening is a data class, so any Listening with an equal message
        // matches its entry. A step missing from states gives -1, which wraps to states[0], Start.
        val index = states.indexOf(this)
        states[index + 1]
    }

    class Start private constructor(): ConfigState() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The written 1 is the non-zero marker the Creator checks before returning the shared
            // instance; a 0 would read back as null.
            parcel.writeInt(1)
        }
        class Creator : Parcelable.Creator<Start> {
            /**
             * Returns the existing instance instead of building one, so identity survives a parcel
             * round trip.
             */
            override fun createFromParcel(parcel: Parcel): Start? = if (parcel.readInt() != 0) instance else null
            override fun newArray(size: Int): Array<Start?> = arrayOfNulls(size)
        }

        companion object {
            /**
             * With the constructor private, this is the only instance, and that keeps the indexOf
             * lookup in next() working.
             */
            @JvmField val instance = Start()
            @JvmField val CREATOR: Parcelable.Creator<Start> = Creator()
        }
    }

    class DeviceInstruction private constructor(): ConfigState() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
        class Creator : Parcelable.Creator<DeviceInstruction> {
            override fun createFromParcel(parcel: Parcel): DeviceInstruction? = if (parcel.readInt() != 0) instance else null
            override fun newArray(size: Int): Array<DeviceInstruction?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField val instance = DeviceInstruction()
            @JvmField val CREATOR: Parcelable.Creator<DeviceInstruction> = Creator()
        }
    }
    class MagnetInstruction private constructor(): ConfigState() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
        class Creator : Parcelable.Creator<MagnetInstruction> {
            override fun createFromParcel(parcel: Parcel): MagnetInstruction? = if (parcel.readInt() != 0) instance else null
            override fun newArray(size: Int): Array<MagnetInstruction?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField val instance = MagnetInstruction()
            @JvmField val CREATOR: Parcelable.Creator<MagnetInstruction> = Creator()
        }
    }
    data class Listening(val expecting: ConfigMessage): ConfigState() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the enum name is stored; renaming a ConfigMessage constant breaks reading of
            // parcels written earlier.
            parcel.writeString(expecting.name)
        }
        class Creator : Parcelable.Creator<Listening> {
            /**
             * Throws if the string is null or names no ConfigMessage constant.
             */
            override fun createFromParcel(parcel: Parcel): Listening = Listening(ConfigMessage.valueOf(parcel.readString()!!))
            override fun newArray(size: Int): Array<Listening?> = arrayOfNulls(size)
        }

        companion object { @JvmField val CREATOR: Parcelable.Creator<Listening> = Creator() }
    }
    class ClosedSuccess private constructor() : ConfigState() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
        class Creator : Parcelable.Creator<ClosedSuccess> {
            override fun createFromParcel(parcel: Parcel): ClosedSuccess? = if (parcel.readInt() != 0) instance else null
            override fun newArray(size: Int): Array<ClosedSuccess?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField val instance = ClosedSuccess()
            @JvmField val CREATOR: Parcelable.Creator<ClosedSuccess> = Creator()
        }
    }
    class OpenInstruction private constructor(): ConfigState() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
        class Creator : Parcelable.Creator<OpenInstruction> {
            override fun createFromParcel(parcel: Parcel): OpenInstruction? = if (parcel.readInt() != 0) instance else null
            override fun newArray(size: Int): Array<OpenInstruction?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField val instance = OpenInstruction()
            @JvmField val CREATOR: Parcelable.Creator<OpenInstruction> = Creator()
        }
    }
    class OpenSuccess private constructor(): ConfigState() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
        class Creator : Parcelable.Creator<OpenSuccess> {
            override fun createFromParcel(parcel: Parcel): OpenSuccess? = if (parcel.readInt() != 0) instance else null
            override fun newArray(size: Int): Array<OpenSuccess?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField val instance = OpenSuccess()
            @JvmField val CREATOR: Parcelable.Creator<OpenSuccess> = Creator()
        }
    }
    class Configured private constructor(): ConfigState() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
        class Creator : Parcelable.Creator<Configured> {
            override fun createFromParcel(parcel: Parcel): Configured? = if (parcel.readInt() != 0) instance else null
            override fun newArray(size: Int): Array<Configured?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField val instance = Configured()
            @JvmField val CREATOR: Parcelable.Creator<Configured> = Creator()
        }
    }
    class Error private constructor(): ConfigState() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
        class Creator : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error? = if (parcel.readInt() != 0) instance else null
            override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField val instance = Error()
            @JvmField val CREATOR: Parcelable.Creator<Error> = Creator()
        }
    }
}

// Configuration steps in the order they are walked through.
val states = listOf<ConfigState>(
    ConfigState.Start.instance,
    ConfigState.DeviceInstruction.instance,
    ConfigState.MagnetInstruction.instance,
    ConfigState.Listening(ConfigMessage.CLOSED_START),
    ConfigState.Listening(ConfigMessage.CLOSED_COMPLETE),
    ConfigState.ClosedSuccess.instance,
    ConfigState.OpenInstruction.instance,
    ConfigState.Listening(ConfigMessage.OPEN_START),
    ConfigState.Listening(ConfigMessage.OPEN_COMPLETE),
    ConfigState.OpenSuccess.instance,
    ConfigState.Configured.instance
)
