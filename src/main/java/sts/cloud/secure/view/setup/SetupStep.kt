package sts.cloud.secure.view.setup

import android.os.Parcel
import android.os.Parcelable
import sts.cloud.secure.data.model.DeviceType
import sts.cloud.secure.data.model.Routine
import sts.cloud.secure.view.routine.RoutineFlow

/**
 * Each step travels as a navigation argument. Each subclass writes its own fields, and its CREATOR
 * reads them back in the same order.
 */
sealed class SetupStep : Parcelable {

    data class DeviceSetup(private val deviceType: DeviceType,
                           private val deviceId: Long): SetupStep() {

        fun getDeviceId() = deviceId

        fun getDeviceType() = deviceType

        override fun describeContents() = 0

        /**
         * The read order in createFromParcel must match this write order exactly, or the fields
         * are read back wrong.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The enum is written by name. valueOf throws if the name has no matching DeviceType
            // constant.
            dest.writeString(deviceType.name)
            dest.writeLong(deviceId)
        }

        companion object CREATOR : Parcelable.Creator<DeviceSetup> {
            override fun createFromParcel(parcel: Parcel): DeviceSetup {
                return DeviceSetup(
                    DeviceType.valueOf(parcel.readString()),
                    parcel.readLong())
            }

            override fun newArray(size: Int): Array<DeviceSetup?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class GroupSetup(private val deviceType: DeviceType,
                          private val deviceId: Long,
                          private val flow: GroupFlow
    ) : SetupStep() {

        fun getDeviceId() = deviceId

        fun getDeviceType() = deviceType

        fun getFlow() = flow

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(deviceType.name)
            dest.writeLong(deviceId)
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

    data class RoutineSetup(private val flow: RoutineFlow,
                            private val routine: Routine = Routine()
    ) : SetupStep() {

        /**
         * An id of 0L is treated as not yet saved. The value is fixed when the step is built.
         */
        private val persisted = routine.id != 0L

        fun isPersisted() = persisted

        fun getFlow() = flow

        fun getRoutine() = routine

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(flow, flags)
            // The routine is written inline, with no class name in front, so createFromParcel must
            // read it through Routine.CREATOR rather than readParcelable.
            routine.writeToParcel(dest, 0)
        }

        companion object CREATOR : Parcelable.Creator<RoutineSetup> {
            override fun createFromParcel(parcel: Parcel): RoutineSetup {
                return RoutineSetup(
                    parcel.readParcelable(RoutineSetup::class.java.classLoader),
                    Routine.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<RoutineSetup?> {
                return arrayOfNulls(size)
            }
        }
    }
}
