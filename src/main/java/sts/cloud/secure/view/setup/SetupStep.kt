/*
 * Describes which setup flow the user is in, as one of three step types that are passed between
 * screens as Parcelables. Each type writes its own fields to the Parcel by hand. Its CREATOR must
 * read them back in exactly the same order, or the values shift into the wrong fields. The device
 * type goes into the parcel as its enum name and is read back with valueOf, so a stored name must
 * still match a constant.
 */
package sts.cloud.secure.view.setup

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import sts.cloud.secure.data.model.DeviceType
import sts.cloud.secure.data.model.Routine
import sts.cloud.secure.view.routine.RoutineFlow

sealed class SetupStep : Parcelable {

    data class DeviceSetup(val deviceType: DeviceType,
                           val deviceId: Long): SetupStep() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Written as the constant's name; valueOf on the read side throws if that name no
            // longer exists in DeviceType.
            dest.writeString(deviceType.name)
            dest.writeLong(deviceId)
        }

        companion object CREATOR : Parcelable.Creator<DeviceSetup> {
            override fun createFromParcel(parcel: Parcel): DeviceSetup {
                // The arguments are read in the order writeToParcel wrote them: type name, then
                // id.
                return DeviceSetup(
                    DeviceType.valueOf(parcel.readString()),
                    parcel.readLong())
            }

            override fun newArray(size: Int): Array<DeviceSetup?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class GroupSetup(val deviceType: DeviceType,
                          val deviceId: Long,
                          val flow: GroupFlow
    ) : SetupStep() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(deviceType.name)
            dest.writeLong(deviceId)
            // The flow is written with its class name, so the read side can use readParcelable
            // with GroupSetup's class loader.
            dest.writeParcelable(flow, flags)
        }

        companion object CREATOR : Parcelable.Creator<GroupSetup> {
            override fun createFromParcel(parcel: Parcel): GroupSetup {
                return GroupSetup(
                    DeviceType.valueOf(parcel.readString()),
                    parcel.readLong(),
                    parcel.readParcelable(GroupSetup::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<GroupSetup?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class RoutineSetup(val flow: RoutineFlow,
                            val routine: Routine = Routine()
    ) : SetupStep() {

        /**
         * Computed once when the step is built: an id of 0L gives false, and any other id, for
         * example 5L, gives true.
         */
        val isPersisted = routine.id != 0L

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(flow, flags)
            // The routine is written inline, with no class name in front, so createFromParcel must
            // read it through Routine's CREATOR rather than readParcelable.
            routine.writeToParcel(dest, 0)
        }

        companion object CREATOR : Parcelable.Creator<RoutineSetup> {
            override fun createFromParcel(parcel: Parcel): RoutineSetup {
                // Flow first, then the inline routine, mirroring the write order above.
                return RoutineSetup(
                    parcel.readParcelable(RoutineSetup::class.java.classLoader),
                    parcelableCreator<Routine>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<RoutineSetup?> {
                return arrayOfNulls(size)
            }
        }
    }
}
