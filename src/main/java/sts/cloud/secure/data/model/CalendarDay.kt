/*
 * Days of the week indexed from Sunday as 0, with conversion from an index and a full-week set.
 */
package sts.cloud.secure.data.model

import java.security.InvalidParameterException

enum class CalendarDay {
    Sun, Mon, Tue, Wed, Thu, Fri, Sat;

    companion object {
        /**
         * For example, 6 maps to Sat, while 7 or -1 throws InvalidParameterException.
         */
        fun from(index: Int): CalendarDay = when (index) {
            0 -> Sun
            1 -> Mon
            2 -> Tue
            3 -> Wed
            4 -> Thu
            5 -> Fri
            6 -> Sat
            else -> throw InvalidParameterException("The index $index cannot be converted, index must be in 0..6")
        }

        fun fullWeek(): Set<CalendarDay> = CalendarDay.values().toSet()
    }
}
