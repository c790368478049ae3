/*
 * Turns schedule times into same-day TimeRange values, then into Schedule copies. An overnight
 * schedule becomes one part on its own days and one part on the following days. splitTimeRange
 * runs first, and its output goes to splitSchedule. nextDays shifts a day set forward by one. Also
 * holds fixed whole-day and 07:00–21:00 daytime ranges.
 */
package sts.cloud.secure.logic

import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

import sts.cloud.secure.data.model.CalendarDay
import sts.cloud.secure.data.model.Schedule
import sts.cloud.secure.logic.error.InvalidScheduleException

object ScheduleParser {

    /**
     * Ranges stay within one day, so any range running to midnight ends at 23:59:59.
     */
    private val endOfDay = LocalTime(23, 59, 59)

    val dayStart = LocalTime(7, 0)
    val dayEnd = LocalTime(21, 0)
    val ALL_DAY = TimeRange(LocalTime.MIDNIGHT, endOfDay)
    val daytimeRange = TimeRange(dayStart, dayEnd)

    /**
     * Saturday wraps to Sunday; other days go through CalendarDay.from with the next ordinal.
     */
    private fun CalendarDay.nextDay(): CalendarDay = when (this) {
        CalendarDay.Sat -> CalendarDay.Sun
        else -> CalendarDay.from(ordinal + 1)
    }

    fun formatTimeSpan(schedule: Schedule): String {
        // shortTime follows the default locale's short time style.
        val formatter = DateTimeFormat.shortTime()
        return "${formatter.print(schedule.startTime)} - ${formatter.print(schedule.endTime)}"
    }

    // A range that crosses midnight is split into two ranges, one per day.
    @Throws(InvalidScheduleException.SameStartEndTime::class)
    fun splitTimeRange(startTime: LocalTime, endTime: LocalTime): List<TimeRange> {
        return when {
            startTime == endTime -> {
                throw InvalidScheduleException.SameStartEndTime
            }

            // 22:00 to midnight gives one range, 22:00–23:59:59.
            endTime == LocalTime.MIDNIGHT -> {
                listOf(TimeRange(startTime, endOfDay))
            }

            // 22:00–06:00 gives 22:00–23:59:59 and 00:00–06:00.
            endTime < startTime -> {
                listOf(
                    TimeRange(startTime, endOfDay),
                    TimeRange(LocalTime.MIDNIGHT, endTime)
                )
            }

            else -> {
                listOf(TimeRange(startTime, endTime))
            }
        }
    }

    @Throws(InvalidScheduleException.UnsupportedTimeRangeSize::class)
    fun splitSchedule(schedule: Schedule, ranges: List<TimeRange>): List<Schedule> {
        // Only one or two ranges are accepted, matching what splitTimeRange returns.
        if (ranges.size !in 1..2) {
            throw InvalidScheduleException.UnsupportedTimeRangeSize
        }
        return ranges.mapIndexed { i, (start, end) ->
            // Later ranges fall on the following days and get a cleared first field.
            if (i != 0) {
                schedule.copy(null, start, end, nextDays(schedule.days))
            } else {
                // The first range keeps the original days and all other fields.
                schedule.copy(
                    startTime = start,
                    endTime = end,
                )
            }
        }
    }

    fun nextDays(existingDays: Collection<CalendarDay>): Set<CalendarDay> {
        // Each day's following day: {Fri} gives {Sat}, {Sat} gives {Sun}.
        return existingDays.map { it.nextDay() }.toSet()
    }
}
