/*
 * Start and end times of day, kept within one day by ScheduleParser.
 */
package sts.cloud.secure.logic

import org.joda.time.LocalTime

data class TimeRange(
    val startTime: LocalTime,
    val endTime: LocalTime,
)
