/*
 * Tests ScheduleParser's time-slot rules and the range message binding. A slot that crosses
 * midnight splits into a part ending at 23:59:59 and a part starting at 00:00, and the later part
 * moves to the following weekdays. Equal start and end times are refused. bindTimeRangeValidity
 * chooses its text and colour by whether a range ends on the same day, the next day or is invalid.
 * The tests run under Robolectric with a plain Application, so resources and colours resolve
 * without the app's own startup.
 */
package sts.cloud.secure.logic

import android.app.Application
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.robolectric.RuntimeEnvironment
import com.iotglobal.stssecure.R
import org.joda.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sts.cloud.secure.data.model.CalendarDay.Fri
import sts.cloud.secure.data.model.CalendarDay.Mon
import sts.cloud.secure.data.model.CalendarDay.Sat
import sts.cloud.secure.data.model.CalendarDay.Sun
import sts.cloud.secure.data.model.CalendarDay.Thu
import sts.cloud.secure.data.model.CalendarDay.Tue
import sts.cloud.secure.data.model.CalendarDay.Wed
import sts.cloud.secure.data.model.Schedule
import sts.cloud.secure.logic.error.InvalidScheduleException
import sts.cloud.secure.view.routine.bindTimeRangeValidity

/** The rules a time slot is saved by: splitting at midnight, the days each part falls on, the range message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScheduleParserTest {
    /**
     * Times are parsed as ISO local times, so "23:59:59" carries seconds and "08:00" has none.
     */
    private fun t(text: String) = LocalTime.parse(text)
    private fun range(start: String, end: String) = TimeRange(t(start), t(end))
    /**
     * Returns the thrown exception, or null, so that assertSame can check for the exact error
     * object.
     */
    private fun failure(block: () -> Unit): Throwable? = runCatching(block).exceptionOrNull()

    @Test
    fun rangesSplitAtMidnight() {
        assertEquals(listOf(range("08:00", "12:00")), ScheduleParser.splitTimeRange(t("08:00"), t("12:00")))
        assertEquals(listOf(range("00:00", "06:00")), ScheduleParser.splitTimeRange(t("00:00"), t("06:00")))
        // Example: 22:00 to 06:00 gives 22:00–23:59:59 followed by 00:00–06:00, in that order.
        assertEquals(listOf(range("22:00", "23:59:59"), range("00:00", "06:00")),
            ScheduleParser.splitTimeRange(t("22:00"), t("06:00")))
        // An end at midnight runs to the day's end, with no empty second part.
        assertEquals(listOf(range("22:00", "23:59:59")), ScheduleParser.splitTimeRange(t("22:00"), t("00:00")))
        // Equal ends are refused, midnight to midnight too.
        assertSame(InvalidScheduleException.SameStartEndTime, failure { ScheduleParser.splitTimeRange(t("09:00"), t("09:00")) })
        assertSame(InvalidScheduleException.SameStartEndTime, failure { ScheduleParser.splitTimeRange(t("00:00"), t("00:00")) })
    }

    @Test
    fun splitPartsFallOnTheirDays() {
        // Slot 7 runs from 22:00 to 06:00 on Saturday only, so the split has to carry its second
        // part over the end of the week.
        val slot = Schedule(7, t("22:00"), t("06:00"), setOf(Sat))
        // One part keeps the slot's id and days.
        assertEquals(listOf(slot.copy(endTime = t("23:00"))), ScheduleParser.splitSchedule(slot, listOf(range("22:00", "23:00"))))
        // The part after midnight is a new slot on the days after them only; Saturday wraps to Sunday.
        assertEquals(listOf(slot.copy(endTime = t("23:59:59")), Schedule(null, t("00:00"), t("06:00"), setOf(Sun), slot.timeZone)),
            ScheduleParser.splitSchedule(slot, ScheduleParser.splitTimeRange(slot.startTime, slot.endTime)))
        // nextDays maps each day to the day after it and returns a set: Friday gives Saturday, and
        // Monday and Wednesday give Tuesday and Thursday.
        assertEquals(setOf(Sat), ScheduleParser.nextDays(listOf(Fri)))
        assertEquals(setOf(Tue, Thu), ScheduleParser.nextDays(listOf(Mon, Wed)))
        // Only one or two parts.
        assertSame(InvalidScheduleException.UnsupportedTimeRangeSize, failure { ScheduleParser.splitSchedule(slot, emptyList()) })
        // Three parts are refused, just as zero parts are.
        assertSame(InvalidScheduleException.UnsupportedTimeRangeSize,
            failure { ScheduleParser.splitSchedule(slot, List(3) { range("01:00", "02:00") }) })
    }

    @Test
    fun rangeMessageSaysWhereItEnds() {
        val context = RuntimeEnvironment.getApplication()
        val view = TextView(context)
        // Binds each range into the same reused view and reads back its text and colour, so every
        // assertion sees only the latest binding.
        fun shown(range: TimeRange?): Pair<String, Int> {
            bindTimeRangeValidity(view, range)
            return view.text.toString() to view.currentTextColor
        }
        val accent = ContextCompat.getColor(context, R.color.colorAccent)
        val red = ContextCompat.getColor(context, R.color.red)
        assertEquals(context.getString(R.string.schedule_same_day) to accent, shown(range("08:00", "12:00")))
        // A range from 22:00 to 06:00 ends on the next day but is still valid, so it shows in the
        // accent colour.
        assertEquals(context.getString(R.string.schedule_next_day) to accent, shown(range("22:00", "06:00")))
        assertEquals(context.getString(R.string.schedule_invalid_input) to red, shown(range("09:00", "09:00")))
        // A null range is treated like an invalid one, with the same message in red.
        assertEquals(context.getString(R.string.schedule_invalid_input) to red, shown(null))
    }
}
