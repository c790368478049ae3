/*
 * Routine request body whose schedules default to an empty list when the caller gives none.
 */
package sts.cloud.secure.service.remote

import sts.cloud.secure.data.model.Schedule

data class CreateRoutineRequest(
    val name: String,
    val schedules: List<Schedule> = listOf()
)
