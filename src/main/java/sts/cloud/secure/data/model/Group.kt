/*
 * Two kinds of group share an id, a name, a device count and a routine id. A summary carries a
 * count and an optional alert bundle, and a detailed group carries its full device list. Both are
 * decoded from JSON with Moshi key names and passed between Android components as Parcelables.
 * Each writeToParcel writes its fields in a fixed order, and its CREATOR reads them back in that
 * same order. Each nullable field is preceded by an int flag, 1 when present and 0 when absent.
 */
package sts.cloud.secure.data.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

sealed class Group : Parcelable {
    abstract val id: Long
    abstract val name: String?
    abstract val deviceCount: Int
    abstract val routineId: Long?

    data class Summary(
            override val id: Long,
            override val name: String? = null,
            @Json(name = "device_count")
            override val deviceCount: Int,
            @Json(name = "alert")
            val alertBundle: AlertBundle? = null,
            @Json(name = "routine")
            override val routineId: Long? = null
    ) : Parcelable, Group() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Summary> {
                // This reads fields in the exact order writeToParcel writes them, so a change to
                // either side must be made on the other too, or later fields are read from the
                // wrong position.
                override fun createFromParcel(parcel: Parcel)
                        = Summary(parcel.readLong(),
                        parcel.readString(), parcel.readInt(),
                        if (parcel.readInt() == 0) null
                        else AlertBundle.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() != 0) parcel.readLong() else null)

                override fun newArray(size: Int): Array<Summary?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int { return 0 }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(name)
            parcel.writeInt(deviceCount)
            // The flag lets the reader tell an absent bundle from a present one, and the bundle
            // then writes its own fields inline.
            if (alertBundle != null) {
                parcel.writeInt(1)
                alertBundle.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
            if (routineId != null) {
                parcel.writeInt(1)
                parcel.writeLong(routineId)
            } else {
                parcel.writeInt(0)
            }
        }
    }

    data class Detailed(
            override val id: Long,
            override val name: String? = null,
            val devices: List<Device> = emptyList(),
            @Json(name = "routine")
            override val routineId: Long? = null
    ) : Parcelable, Group() {
        /**
         * This is derived from the list, so it is never parcelled and is recomputed when the
         * reader rebuilds the devices.
         */
        override val deviceCount: Int = devices.size

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Detailed> {
                override fun createFromParcel(parcel: Parcel)
                        = Detailed(parcel.readLong(),
                        parcel.readString(),
                        (1..parcel.readInt()).map { parcel.readSerializable() as Device },
                        if (parcel.readInt() != 0) parcel.readLong() else null)

                override fun newArray(size: Int): Array<Detailed?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int { return 0 }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(name)
            parcel.writeInt(devices.size)
            devices.forEach { parcel.writeSerializable(it) }
            if (routineId != null) {
                parcel.writeInt(1)
                parcel.writeLong(routineId)
            } else {
                parcel.writeInt(0)
            }
        }
    }
}
