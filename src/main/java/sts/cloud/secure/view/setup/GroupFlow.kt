/*
 * Parcelable choice of group flow: plain Setup, or Reassign carrying the group a device is
 * leaving. Each subtype writes its own payload and has its own CREATOR, so the reader must know
 * the concrete type.
 */
package sts.cloud.secure.view.setup

import android.os.Parcel
import android.os.Parcelable

sealed class GroupFlow : Parcelable {

    object Setup : GroupFlow() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes a marker so Setup.CREATOR can return the singleton; reading 0 yields null.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Setup> {
            override fun createFromParcel(parcel: Parcel): Setup? =
                if (parcel.readInt() != 0) Setup else null

            override fun newArray(size: Int) =
                arrayOfNulls<Setup>(size)
        }
    }

    data class Reassign(val oldGroupId: Long) : GroupFlow() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes only the old group id, which Reassign.CREATOR reads back as one long.
            parcel.writeLong(oldGroupId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Reassign> {
                override fun createFromParcel(parcel: Parcel): Reassign =
                    Reassign(parcel.readLong())

                override fun newArray(size: Int) =
                    arrayOfNulls<Reassign>(size)
            }
        }
    }

}
