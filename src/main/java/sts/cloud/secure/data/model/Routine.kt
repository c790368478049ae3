/*
 * Parcelable routine holding an id, an optional name and schedules; every field has a default.
 */
package sts.cloud.secure.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Routine(val id: Long = 0, val name: String? = null, val schedules: List<Schedule> = emptyList()) : Parcelable
