/*
 * Declares reactive routine operations: lookup, creation, editing and deletion, adding or removing
 * schedules, and listing a routine's groups, plus paged routine listing via PagedGetter.
 */
package sts.cloud.secure.service

import io.reactivex.Completable
import io.reactivex.Single

import sts.cloud.secure.data.model.LightGroup
import sts.cloud.secure.data.model.Page
import sts.cloud.secure.data.model.Routine
import sts.cloud.secure.data.model.Schedule
import sts.cloud.secure.service.remote.pagination.PagedGetter

interface RoutineService : PagedGetter<Routine> {

    fun getRoutine(routineId: Long): Single<Routine>

    fun createRoutine(name: String): Single<Routine>

    fun delete(routineId: Long): Completable

    fun editRoutine(routineId: Long, routine: Routine): Single<Routine>

    /**
     * Schedule changes emit the whole updated Routine rather than the schedule alone.
     */
    fun addSchedule(routineId: Long, schedule: Schedule): Single<Routine>

    fun removeSchedule(routineId: Long, scheduleId: Long): Single<Routine>

    /**
     * Emits a single Page of groups, not every page.
     */
    fun getGroups(routineId: Long): Single<Page<LightGroup>>
}
