/*
 * Turns the gap between two Joda DateTime values into short "ago" labels, with the newer time
 * defaulting to now. Each method measures the gap in whole minutes, hours and, for two of them,
 * days, then picks a label by range. They differ on hour-long gaps: one shows hours plus minutes,
 * and the others round to the nearest hour at the half-hour mark.
 */
package sts.cloud.secure.logic

import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.Minutes

object DateParser {

    /**
     * Minutes past the last whole hour, e.g. 135 gives 15.
     */
    private fun Int.minuteOfHour(): Int = this % 60

    fun formatElapsed(
        olderTime: DateTime,
        newerTime: DateTime = DateTime.now(),
    ): String {
        val hours = Hours.hoursBetween(olderTime, newerTime).hours
        val minutes = Minutes.minutesBetween(olderTime, newerTime).minutes
        // Gaps of 1440 minutes or more give an empty string; 150 minutes gives hours 2, remainder
        // 30, so "2h ago".
        return when (minutes) {
            in 1440..Int.MAX_VALUE -> ""
            in 0..1 -> "now"
            in 2..59 -> "$minutes min ago"
            60 -> "1h ago"
            in 61..119 -> "1h ${minutes.minuteOfHour()} min ago"
            else -> {
                // A remainder of up to 30 rounds down and more rounds up, so 151 minutes gives "3h
                // ago".
                if (minutes.minuteOfHour() in 0..30) {
                    "${hours}h ago"
                } else {
                    "${hours + 1}h ago"
                }
            }
        }
    }

    fun formatElapsedWithDays(
        olderTime: DateTime,
        newerTime: DateTime = DateTime.now(),
    ): String {
        val days = Days.daysBetween(olderTime, newerTime).days
        val hours = Hours.hoursBetween(olderTime, newerTime).hours
        val minutes = Minutes.minutesBetween(olderTime, newerTime).minutes
        return when {
            // A gap of one day or more shows only days, hiding hours and minutes.
            days > 0 -> "${days}d ago"
            // Exactly 60 minutes gives "1h ago" rather than "1h 0 min ago"; 120 still gives "2h 0
            // min ago".
            minutes == 60 -> "1h ago"
            // 125 minutes gives "2h 5 min ago".
            hours > 0 -> "${hours}h ${minutes.minuteOfHour()} min ago"
            minutes > 0 -> "$minutes min ago"
            else -> "now"
        }
    }

    fun formatElapsedRounded(olderTime: DateTime, newerTime: DateTime = DateTime.now()): String {
        val days = Days.daysBetween(olderTime, newerTime).days
        val hours = Hours.hoursBetween(olderTime, newerTime).hours
        val minutes = Minutes.minutesBetween(olderTime, newerTime).minutes
        return when {
            days > 0 -> "${days}d ago"
            minutes == 60 -> "1h ago"
            // Only the first hour keeps minutes, so 90 minutes gives "1h 30 min ago".
            hours == 1 -> "${hours}h ${minutes.minuteOfHour()} min ago"
            // 150 minutes gives "2h ago" and 155 gives "3h ago".
            hours > 1 && minutes.minuteOfHour() <= 30 -> "${hours}h ago"
            hours > 1 && minutes.minuteOfHour() > 30 -> "${hours + 1}h ago"
            minutes > 0 -> "$minutes min ago"
            else -> "now"
        }
    }

}
