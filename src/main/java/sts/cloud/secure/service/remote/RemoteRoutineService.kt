/*
 * Implements routine operations against STSApi, getting the current account before each
 * account-scoped call. Adding or removing a schedule is a read-modify-write: the routine is
 * fetched, its schedule list is rebuilt locally, and the whole routine is sent back through
 * editRoutine. So each schedule change makes two requests after the account lookup.
 */
package sts.cloud.secure.service.remote

import io.reactivex.Completable
import io.reactivex.Single
import sts.cloud.secure.data.model.LightGroup
import sts.cloud.secure.data.model.Page
import sts.cloud.secure.data.model.Routine
import sts.cloud.secure.data.model.Schedule
import sts.cloud.secure.logic.ScheduleParser
import sts.cloud.secure.logic.error.InvalidScheduleException
import sts.cloud.secure.service.RoutineService
import sts.cloud.secure.service.auth.AuthenticationStore

class RemoteRoutineService(private val api: STSApi,
                           private val authStore: AuthenticationStore) : RoutineService {

    private fun STSApi.createRoutine(accountId: Long, name: String): Single<Routine> =
            createRoutine(accountId, CreateRoutineRequest(name))

    /**
     * Expands one schedule into the list that ScheduleParser builds from its start and end times.
     * In addSchedule, that list then replaces or joins the routine's existing schedules.
     */
    private fun Schedule.toList(): List<Schedule> {
        val times = ScheduleParser.splitTimeRange(this.startTime, this.endTime)
        return ScheduleParser.splitSchedule(this, times)
    }

    // Replaces schedules whose ids match the new ones and appends the new schedules.
    private fun updateSchedules(routine: Routine, newSchedules: List<Schedule>): Routine =
            routine.copy(schedules = routine.schedules.filter { !newSchedules.map { it.id }.contains(it.id) } + newSchedules)

    /**
     * The result is the routine as returned by the edit call, not the locally merged copy.
     */
    override fun addSchedule(routineId: Long, schedule: Schedule): Single<Routine> =
            Single.create<Schedule> {
                // The check runs inside the Single, so an empty days set arrives downstream as an
                // InvalidScheduleException.NoActiveDays error and no request is sent.
                if (schedule.days.isEmpty())
                    it.onError(InvalidScheduleException.NoActiveDays)
                else
                    it.onSuccess(schedule)
            }
                    .map { it.toList() }
                    .flatMap { scheduleList ->
                        getRoutine(routineId).map { updateSchedules(it, scheduleList) }
                    }
                    .flatMap { editRoutine(routineId, it) }

    override fun createRoutine(name: String): Single<Routine> =
        authStore.getCurrentAccount().flatMap { api.createRoutine(it.id, name) }

    override fun delete(routineId: Long): Completable =
        authStore.getCurrentAccount().flatMapCompletable { api.deleteRoutine(it.id, routineId) }

    override fun editRoutine(routineId: Long, routine: Routine): Single<Routine> =
        authStore.getCurrentAccount().flatMap { api.editRoutine(it.id, routineId, routine) }

    override fun getGroups(routineId: Long): Single<Page<LightGroup>> =
        authStore.getCurrentAccount().flatMap { api.getRoutineGroups(it.id, routineId) }

    override fun getPage(next: String?): Single<Page<Routine>> =
            if (next == null)
                /**
                 * Only the first page needs the account id; later pages are fetched from the
                 * cursor alone.
                 */
                authStore.getCurrentAccount().flatMap { api.getRoutines(it.id) }
            else
                api.getRoutines(next)

    override fun getRoutine(routineId: Long): Single<Routine> =
        authStore.getCurrentAccount().flatMap { api.getRoutine(it.id, routineId) }

    override fun removeSchedule(routineId: Long, scheduleId: Long): Single<Routine> =
            getRoutine(routineId).flatMap { routine ->
                val schedules = routine.schedules.mapNotNull {
                    // Drops only the schedule with the given id. If none matches, the unchanged
                    // list is still sent through editRoutine.
                    if (it.id != scheduleId) it else null
                }

                editRoutine(routineId, routine.copy(schedules = schedules))
            }
}
