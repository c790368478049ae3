/*
 * Parcelable description of the routine flow in progress: create, update, reassign to a group, or
 * setup that carries an existing payload.
 */
package sts.cloud.secure.view.routine

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import sts.cloud.secure.view.setup.AssociatedPayload

sealed class RoutineFlow : Parcelable {
    interface WithGroup

    @Parcelize object NewRoutine : RoutineFlow()
    @Parcelize object Update : RoutineFlow()

    @Parcelize
    data class Reassign(val groupId: Long) : RoutineFlow(), WithGroup

    @Parcelize
    data class Setup(val existingPayload: AssociatedPayload)
        : RoutineFlow(), WithGroup {
        val groupId = existingPayload.groupId

        /**
         * Returns a copy of the payload with routineId set and leaves existingPayload unchanged.
         */
        fun withRoutineId(routineId: Long) =
            existingPayload.copy(routineId = routineId)
    }
}
