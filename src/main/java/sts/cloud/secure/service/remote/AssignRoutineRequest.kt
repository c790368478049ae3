/*
 * Request body whose routineId Moshi writes under the JSON key routine.
 */
package sts.cloud.secure.service.remote

import com.squareup.moshi.Json

data class AssignRoutineRequest(
    @Json(name = "routine") val routineId: Long
)
