package sts.cloud.secure.view.setup

import android.os.Parcel
import android.os.Parcelable
import sts.cloud.secure.data.model.DeviceType

data class AssociatedPayload(
    val deviceType: DeviceType,
    val deviceId: Long,
    val groupId: Long,
    val routineId: Long? = null,
    // The group a moved device left, so that abandoning the move can put it back.
    val oldGroupId: Long? = null
) : Parcelable {

    /**
     * Field order here must match createFromParcel exactly: type name, device id, group id, then a
     * presence int, then the routine id only when it is present, and the same for the old group id.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceType.name)
        parcel.writeLong(deviceId)
        parcel.writeLong(groupId)
        // A null routine id writes just 0, so the reader skips the long. For example, routineId 7
        // writes 1 and then 7.
        routineId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
        oldGroupId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        val empty = AssociatedPayload(DeviceType.Unknown, 0, 0)

        @JvmField
        val CREATOR = object : Parcelable.Creator<AssociatedPayload> {
            // valueOf throws if the stored name no longer matches a DeviceType constant.
            override fun createFromParcel(parcel: Parcel) =
                AssociatedPayload(
                    DeviceType.valueOf(parcel.readString()!!),
                    parcel.readLong(),
                    parcel.readLong(),
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    if (parcel.readInt() != 0) parcel.readLong() else null
                )

            override fun newArray(size: Int) =
                   arrayOfNulls<AssociatedPayload>(size)
        }
    }

}
