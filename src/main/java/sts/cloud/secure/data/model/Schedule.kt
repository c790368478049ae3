/*
 * Describes a recurring daily time window over a set of weekdays in a time zone, read from JSON
 * through Moshi.
 */
package sts.cloud.secure.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import java.util.TimeZone
import kotlinx.android.parcel.Parcelize
import org.joda.time.LocalTime
import sts.cloud.secure.logic.ScheduleParser

/**
 * Defaults come from ScheduleParser's day bounds, CalendarDay.fullWeek() and the device's default
 * time zone.
 */
@Parcelize
data class Schedule(
    val id:Long?=null,
    @Json(name="start_time")
    val startTime: LocalTime = ScheduleParser.dayStart,
    @Json(name="end_time")
    val endTime: LocalTime = ScheduleParser.dayEnd,
    val days: Set<CalendarDay> = CalendarDay.fullWeek(),
    @Json(name="timezone")
    val timeZone: TimeZone = TimeZone.getDefault()
) : Parcelable
