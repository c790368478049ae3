/*
 * Robolectric tests for routines: the list and creating one, the week view of time slots, adding a
 * slot that crosses midnight, editing, discarding and deleting a slot, and routine settings. The
 * helpers chain: openRoutines signs in and opens the list from the drawer, tapRoutine picks a row
 * part, and openWeek opens the only routine's week. day and slots read one day's row, and
 * pickTime, like done, ends with idle. Tests check the times shown in 12-hour form and the
 * schedules the server stores, with times as HH:MM:SS and days as names.
 */
package sts.cloud.secure.view.routine

import android.app.TimePickerDialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.google.android.material.navigation.NavigationView
import com.iotglobal.stssecure.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import sts.cloud.secure.AppHost.idle
import sts.cloud.secure.AppHost.waitUntil
import sts.cloud.secure.AppTest
import sts.cloud.secure.data.model.CalendarDay
import sts.cloud.secure.databinding.FragmentRoutineBinding
import sts.cloud.secure.databinding.FragmentScheduleBinding
import sts.cloud.secure.databinding.ViewRoutineTimePeriodBinding
import sts.cloud.secure.Backend
import sts.cloud.secure.dialog
import sts.cloud.secure.findText
import sts.cloud.secure.findViewOf
import sts.cloud.secure.press
import sts.cloud.secure.rows
import sts.cloud.secure.shown
import sts.cloud.secure.snackbarSays
import sts.cloud.secure.texts
import sts.cloud.secure.view.routine.detail.RoutineFragment
import sts.cloud.secure.view.routine.list.RoutinesFragment
import sts.cloud.secure.view.routine.schedule.ScheduleFragment
import sts.cloud.secure.view.routine.settings.RoutineSettingsFragment
import sts.cloud.secure.view.setup.naming.NamingFragment

class RoutinesTest : AppTest() {

    /** Signs in and opens the routines from the drawer; returns the rows once [count] are shown. */
    private fun openRoutines(count: Int): List<View> {
        signIn()
        // performIdentifierAction fires the drawer item as if it had been tapped, so the
        // navigation listener runs.
        activity.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.routines_fragment, 0)
        waitForDestination(R.id.routines_fragment)
        return shown<RoutinesFragment>().binding.recyclerView.rows(count)
    }

    /** Taps the body (0) or the settings arrow (1) of row [index] among [count] routines. */
    private fun tapRoutine(count: Int, index: Int, target: Int) {
        (openRoutines(count)[index].findViewById<View>(R.id.options_container) as ViewGroup).getChildAt(target).performClick()
    }

    /** Signs in and opens the week of the only routine. */
    private fun openWeek(): FragmentRoutineBinding {
        // Row 0 of one routine, at target 0, opens its week.
        tapRoutine(1, 0, 0)
        waitForDestination(R.id.routine_fragment)
        return shown<RoutineFragment>().binding
    }

    /** The row of a day, Sunday (0) to Saturday (6). */
    private fun FragmentRoutineBinding.day(index: Int): ViewRoutineTimePeriodBinding =
        DataBindingUtil.getBinding((scrollView.getChildAt(0) as ViewGroup).getChildAt(index + 1))!!

    /** The time slots a day row shows, each as its texts. */
    private fun slots(day: ViewRoutineTimePeriodBinding, count: Int): List<List<String>> {
        // A day with no slots hides its layout, so a count of 0 waits for it to be hidden and
        // returns without reading the list.
        waitUntil { day.rootLayout.isShown == (count > 0) }
        return if (count == 0) emptyList() else day.periodList.rows(count).map { it.texts() }
    }

    @Test
    fun listRoutinesAndStartNewOne() {
        val backend = Backend(server)
        // Each Triple is a start time, an end time and a comma-separated list of days.
        backend.routine("Weekdays", Triple("08:00", "17:00", "Mon,Tue"))
        backend.routine("Nights")
        val rows = openRoutines(2)
        assertEquals(listOf("Weekdays", "Nights"), rows.map { it.texts().first() })
        val list = shown<RoutinesFragment>().binding
        waitUntil { list.addButton.isShown }

        // The FAB names a new routine, which then opens; leaving it empty asks first.
        list.addButton.performClick()
        waitForDestination(R.id.naming_fragment)
        val naming = shown<NamingFragment>().binding
        naming.nameInput.setText("Weekend")
        naming.submitButton.performClick()
        waitForDestination(R.id.routine_fragment)
        // Index 2 is the new routine, after the two seeded ones.
        assertEquals("Weekend", backend.routines().getJSONObject(2).getString("name"))
        shown<RoutineFragment>()
        // Done on a routine with no slots asks first, and the positive button still returns to the
        // list.
        shadowOf(activity).clickMenuItem(R.id.action_done)
        dialog().also { assertTrue(it.findViewOf<View>().texts().contains(activity.getString(R.string.routine_no_schedule_title))) }
            .press(AlertDialog.BUTTON_POSITIVE)
        waitForDestination(R.id.routines_fragment)
        // Creating a routine ends with the creation message.
        snackbarSays(activity.getString(R.string.routine_create_success))
    }

    @Test
    fun weekScheduleShowsEachDaysSlots() {
        // Monday gets both slots and Tuesday only the first.
        Backend(server).routine("Weekdays", Triple("08:00", "12:00", "Mon,Tue"), Triple("13:00", "17:00", "Mon"))
        val week = openWeek()
        assertEquals(activity.getString(R.string.routine_edit_title), activity.supportActionBar?.title)
        // day(1) is Monday, and each slot shows a 12-hour range followed by its zone.
        assertEquals(listOf(listOf("8:00 AM - 12:00 PM", "UTC"), listOf("1:00 PM - 5:00 PM", "UTC")),
            slots(week.day(1), 2))
        assertEquals(listOf(listOf("8:00 AM - 12:00 PM", "UTC")), slots(week.day(2), 1))
        // Sunday has no slots, so its row is hidden.
        assertEquals(emptyList<List<String>>(), slots(week.day(0), 0))
        assertEquals("Mon", week.day(1).dayText.text.toString())

        // Done in the update flow, with nothing changed, goes back to the list.
        shadowOf(activity).clickMenuItem(R.id.action_done)
        // With nothing changed, Done just navigates back, with no update message.
        waitForDestination(R.id.routines_fragment)
    }

    /** Sets a time through the TimePickerDialog a time row opens. */
    private fun pickTime(row: View, hour: Int, minute: Int) {
        // Tapping a time row opens a TimePickerDialog.
        row.performClick()
        val picker = dialog() as TimePickerDialog
        picker.updateTime(hour, minute)
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick()
        // idle processes the time change before the caller checks or goes on.
        idle()
    }

    @Test
    fun addTimeSlotOverMidnightIsSplit() {
        val routine = Backend(server).routine("Nights")
        val week = openWeek()
        // The floating button adds a slot to the routine.
        week.floatingButton.performClick()
        waitForDestination(R.id.schedule_fragment)
        val slot = shown<ScheduleFragment>().binding
        // The title tells adding apart from editing.
        assertEquals(activity.getString(R.string.schedule_title_add), activity.supportActionBar?.title)

        // All day hides the times; turning it off brings back the daytime range.
        slot.allDaySwitch.performClick()
        waitUntil { !slot.startTimeRow.isShown }
        slot.allDaySwitch.performClick()
        // The row's second child is the time text.
        waitUntil { slot.startTimeRow.isShown && text(slot.startTimeRow.getChildAt(1) as TextView) == "7:00 AM" }

        // With start and end both 22:00, the third child of the rows' parent shows the
        // invalid-input label.
        pickTime(slot.startTimeRow, 22, 0)
        pickTime(slot.endTimeRow, 22, 0)
        waitUntil { text((slot.startTimeRow.parent as ViewGroup).getChildAt(2) as TextView) == activity.getString(R.string.schedule_invalid_input) }
        done()
        // Saving is refused with this message, and the screen stays open.
        snackbarSays("Start time cannot be the same as end time.")
        // An end of 06:00, earlier than the 22:00 start, is read as the next day.
        pickTime(slot.endTimeRow, 6, 0)
        waitUntil { text((slot.startTimeRow.parent as ViewGroup).getChildAt(2) as TextView) == activity.getString(R.string.schedule_next_day) }

        // Friday only, in UTC.
        listOf(slot.sundayToggle, slot.mondayToggle, slot.tuesdayToggle, slot.wednesdayToggle, slot.thursdayToggle,
            slot.saturdayToggle).forEach { it.performClick(); idle() }
        // The time zone is inside an options section that has to be expanded first.
        slot.root.findText(activity.getString(R.string.schedule_options))!!.performClick()
        waitUntil { slot.timeZoneText.isShown }
        slot.timeZoneText.performClick()
        val zones = dialog() as AlertDialog
        // The list index of UTC is looked up instead of assumed.
        val utc = (0 until zones.listView.count).first { zones.listView.adapter.getItem(it) == "UTC" }
        zones.listView.performItemClick(null, utc, utc.toLong())
        zones.press(AlertDialog.BUTTON_POSITIVE)
        waitUntil { text(slot.timeZoneText) == "UTC" }

        done()
        waitForDestination(R.id.routine_fragment)
        val schedules = Backend(server).routine(routine).getJSONArray("schedules")
        // The 22:00 to 06:00 slot on Friday is stored as two schedules: 22:00:00 to 23:59:59 on
        // Friday and 00:00:00 to 06:00:00 on Saturday. take(8) keeps HH:MM:SS, and days are sorted
        // in CalendarDay order.
        assertEquals(listOf("22:00:00-23:59:59 [Fri]", "00:00:00-06:00:00 [Sat]"),
            (0 until schedules.length()).map { schedules.getJSONObject(it) }.map { json ->
                val days = json.getJSONArray("days").let { days -> (0 until days.length()).map { days.getString(it) } }
                json.getString("start_time").take(8) + "-" + json.getString("end_time").take(8) + " " +
                    days.sortedBy { CalendarDay.valueOf(it) }
            })
        val after = shown<RoutineFragment>().binding
        // day(5) is Friday and day(6) is Saturday, each showing one half of the split.
        assertEquals(listOf(listOf("10:00 PM - 11:59 PM", "UTC")), slots(after.day(5), 1))
        assertEquals(listOf(listOf("12:00 AM - 6:00 AM", "UTC")), slots(after.day(6), 1))

        // Done after a change tells the routine was updated.
        shadowOf(activity).clickMenuItem(R.id.action_done)
        waitForDestination(R.id.routines_fragment)
        // After a change, Done shows the update message, unlike the unchanged case above.
        snackbarSays(activity.getString(R.string.routine_updated_successfully))
    }

    /**
     * Clicks Done and idles, so the resulting snackbar or navigation has happened before the next
     * check.
     */
    private fun done() {
        shadowOf(activity).clickMenuItem(R.id.action_done)
        idle()
    }

    @Test
    fun editTimeSlotDiscardSaveThenDelete() {
        val routine = Backend(server).routine("Mornings", Triple("08:00", "12:00", "Mon"))
        // Reads the server again on each call, so every check sees the current schedules.
        fun saved() = Backend(server).routine(routine).getJSONArray("schedules")
        // Waits for Monday's single slot, then opens it for editing.
        fun editMonday(): FragmentScheduleBinding {
            val week = shown<RoutineFragment>().binding
            slots(week.day(1), 1)
            week.day(1).periodList.getChildAt(0).performClick()
            waitForDestination(R.id.schedule_fragment)
            return shown<ScheduleFragment>().binding
        }
        openWeek()
        var slot = editMonday()
        assertEquals(activity.getString(R.string.schedule_title_edit), activity.supportActionBar?.title)

        // No day left is refused; leaving with a change asks to discard it, and nothing is saved.
        slot.mondayToggle.performClick()
        idle()
        done()
        snackbarSays("Please select a day.")
        // Leaving with an unsaved change asks to discard it, and the positive button confirms.
        activity.onBackPressedDispatcher.onBackPressed()
        dialog().press(AlertDialog.BUTTON_POSITIVE)
        waitForDestination(R.id.routine_fragment)
        // The server still holds the original day list.
        assertEquals("[\"Mon\"]", saved().getJSONObject(0).getJSONArray("days").toString())

        // A saved edit replaces the slot.
        slot = editMonday()
        pickTime(slot.endTimeRow, 13, 0)
        done()
        waitForDestination(R.id.routine_fragment)
        // One schedule, so the edit replaced the slot, with its end moved to 13:00.
        assertEquals(listOf(1, "13:00:00"), saved().let { listOf(it.length(), it.getJSONObject(0).getString("end_time").take(8)) })
        // The week view shows the new end in 12-hour form.
        waitUntil { shown<RoutineFragment>().binding.day(1).periodList.rows(1)[0].texts()[0] == "8:00 AM - 1:00 PM" }

        slot = editMonday()
        waitUntil { slot.deleteButton.isShown }
        slot.deleteButton.performClick()
        dialog().press(AlertDialog.BUTTON_POSITIVE)
        waitForDestination(R.id.routine_fragment)
        // The server has no schedules left for the routine.
        assertEquals(0, saved().length())
        // Monday's row is hidden again, since slots() waits for that when count is 0.
        shown<RoutineFragment>().binding.let { slots(it.day(1), 0) }
    }

    @Test
    fun routineSettingsRenameDeleteAndGroups() {
        val backend = Backend(server)
        val weekdays = backend.routine("Weekdays")
        backend.routine("Spare")
        // The Office group follows Weekdays, which is what blocks deleting it below.
        backend.assign(backend.addGroup("Office"), weekdays)

        // A routine a group follows lists that group and can't be deleted.
        tapRoutine(2, 0, 1)
        waitForDestination(R.id.routine_settings_fragment)
        var settings = shown<RoutineSettingsFragment>().binding
        // Each row of the settings list is a TextView holding a group name.
        assertEquals(listOf("Office"), settings.recyclerView.rows(1).map { text(it as TextView) })
        // Meanwhile another member adds a time slot; renaming keeps it.
        backend.account("PUT", "routines/$weekdays/", JSONObject().put("name", "Weekdays").put("schedules", JSONArray().put(
            JSONObject().put("start_time", "08:00").put("end_time", "12:00").put("days", JSONArray().put("Mon")).put("timezone", "UTC"))))
        // The rename runs after the slot was added on the server, so it checks that the rename
        // does not overwrite the schedules.
        settings.renameButton.performClick()
        dialog().also { it.findViewOf<EditText>().setText("Workdays") }.press(AlertDialog.BUTTON_POSITIVE)
        waitUntil { settings.root.texts().contains("Workdays") }
        assertEquals("Workdays", backend.routine(weekdays).getString("name"))
        // The slot added on the server is still there after the rename.
        assertEquals(1, backend.routine(weekdays).getJSONArray("schedules").length())
        // A blank name is refused by the server, and the app says so.
        settings.renameButton.performClick()
        dialog().also { it.findViewOf<EditText>().setText("  ") }.press(AlertDialog.BUTTON_POSITIVE)
        // The message carries the server's field name and error text, and the stored name is
        // unchanged.
        snackbarSays("name: This field is required.")
        assertEquals("Workdays", backend.routine(weekdays).getString("name"))
        settings.root.findText(activity.getString(R.string.routine_settings_delete_title))!!.performClick()
        // Deleting a routine that a group follows is refused with this message.
        snackbarSays(activity.getString(R.string.error_routine_in_use))

        // One no group follows is deleted.
        activity.onBackPressedDispatcher.onBackPressed()
        waitForDestination(R.id.routines_fragment)
        (shown<RoutinesFragment>().binding.recyclerView.rows(2)[1].findViewById<View>(R.id.options_container) as ViewGroup)
            .getChildAt(1).performClick()
        // The second row is Spare, which no group follows.
        waitForDestination(R.id.routine_settings_fragment)
        settings = shown<RoutineSettingsFragment>().binding
        settings.root.findText(activity.getString(R.string.routine_settings_delete_title))!!.performClick()
        dialog().press(AlertDialog.BUTTON_POSITIVE)
        waitForDestination(R.id.routines_fragment)
        snackbarSays(activity.getString(R.string.routine_deleted_successfully))
        // Only Weekdays, now named Workdays, is left on the server.
        assertEquals(1, backend.routines().length())
    }
}
