/*
 * Robolectric UI tests for the group screens: the list with its empty card, paging, refresh and
 * reload, opening a group and routing each device type, deleting an empty group, renaming, and
 * assigning routines. Each test seeds the fake server through Backend before the screen loads or
 * refreshes. It then acts on views, dialogs and menu items and checks both the visible texts and
 * the JSON the server holds. openSettings builds on openGroup, and openGroup signs in, so a test
 * that uses either must not sign in itself. Every check on loaded data waits through waitUntil or
 * waitForDestination, because loading does not happen at once.
 */
package sts.cloud.secure.view.group

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.iotglobal.stssecure.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import sts.cloud.secure.AppHost.waitUntil
import sts.cloud.secure.AppTest
import sts.cloud.secure.Backend
import sts.cloud.secure.click
import sts.cloud.secure.data.model.Device
import sts.cloud.secure.databinding.FragmentGroupSettingsBinding
import sts.cloud.secure.dialog
import sts.cloud.secure.findViewOf
import sts.cloud.secure.press
import sts.cloud.secure.pull
import sts.cloud.secure.rows
import sts.cloud.secure.shown
import sts.cloud.secure.snackbarSays
import sts.cloud.secure.texts
import sts.cloud.secure.view.group.devices.GroupDevicesFragment
import sts.cloud.secure.view.group.list.GroupsFragment
import sts.cloud.secure.view.group.settings.GroupSettingsFragment
import sts.cloud.secure.view.routine.RoutineFlow
import sts.cloud.secure.view.setup.naming.NamingFragment
import sts.cloud.secure.view.setup.naming.NamingFragmentArgs
import sts.cloud.secure.view.setup.SetupStep

class GroupsTest : AppTest() {

    @Test
    fun listGroupsPagedWithBannerEmptyCardAndRefresh() {
        // A new user's account has no groups: the empty card, and the FAB once loaded.
        signIn()
        // A var, because the fragment is looked up again after the pause and resume below, and
        // later checks must read the binding shown then.
        var groups = shown<GroupsFragment>().binding
        // Button texts come back from texts() prefixed with "button: ", so the empty card's
        // add-device button is matched in that form.
        waitUntil { groups.root.texts().contains("button: " + activity.getString(R.string.groups_add_device)) }
        waitUntil { groups.addGroupButton.visibility == View.VISIBLE }
        // The card's second button writes to support.
        click("Contact support")
        // nextStartedActivity is the intent the activity passed to startActivity, and
        // ACTION_SENDTO is the mail-composing action.
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).nextStartedActivity.action)
        // With no mail app on the phone, the button does nothing.
        shadowOf(activity.application).checkActivities(true)
        click("Contact support")
        // Still being on the groups screen shows that the failed start neither crashed the app nor
        // navigated away.
        assertEquals(R.id.groups_fragment, currentDestination())

        // Three groups (more than the stand-in's page of two), one with a door sensor that reported
        // an opening: a pull brings the first page, and the next page loads as the list reaches it.
        server.setPageSize(2)
        val backend = Backend(server)
        // Each pair is a device id and its type, and the magnetometer is the door sensor that
        // reports below.
        backend.addGroup("Front", "00A1B2C3D4E501" to "Atf.Magnetometer")
        backend.addGroup("Back")
        server.report("00A1B2C3D4E501", mapOf("events" to listOf("open")))
        backend.addGroup("Garage")
        // The groups were added after the first load, so only a refresh brings them in.
        groups.swipeRefreshLayout.pull()
        val rows = groups.groupsList.rows(3).map { it.texts() }
        // Only the group with a reported event gets the two extra texts, the alert and its time.
        assertEquals(listOf("Front", "Devices: 1", "Alert", "now"), rows[0])
        assertEquals(listOf("Back", "Devices: 0"), rows[1])
        assertEquals(listOf("Garage", "Devices: 0"), rows[2])
        assertTrue(groups.addGroupButton.isShown)
        // The contact-support card is gone once the account has groups.
        assertFalse(groups.root.texts().contains("button: Contact support"))

        // Back on screen after a pause, the list is read again.
        backend.addGroup("Shed")
        // The page size is still two, so the fourth group comes from a second page fetched by the
        // reload that resume triggers, with no pull.
        controller.pause().resume()
        groups = shown<GroupsFragment>().binding
        assertEquals("Shed", groups.groupsList.rows(4)[3].texts()[0])
    }

    /** Signs in and opens the group [name] from the list. */
    private fun openGroup(name: String, count: Int): GroupDevicesFragment {
        signIn()
        // Rows are matched on their first text, the group name, and count is the number of rows to
        // wait for.
        val row = shown<GroupsFragment>().binding.groupsList.rows(count).first { it.texts().first() == name }
        (row as ViewGroup).getChildAt(0).performClick()
        waitForDestination(R.id.group_devices_fragment)
        // The type argument of shown() is inferred from the return type.
        return shown()
    }

    @Test
    fun openGroupRoutesEachDeviceType() {
        Backend(server).addGroup("Yard", "00A1B2C3D4E501" to "Atf.Magnetometer", "WP0001" to "Atf.Wpir",
            "351756000000001" to "Atf.Tracker")
        // The account has only this group, so one row is awaited.
        val devices = openGroup("Yard", 1)
        // The action bar title changes to the group name once the group has loaded.
        waitUntil { activity.supportActionBar?.title == "Yard" }
        val rows = devices.binding.devicesList.rows(3)
        // Rows keep the order in which the devices were added.
        assertEquals(listOf("00A1B2C3D4E501", "WP0001", "351756000000001"), rows.map { it.texts().first() })
        // A group with devices offers no delete.
        assertFalse(devices.binding.deleteButton.isShown)

        // The magnetometer and the Wpir rows both open the history screen, while the tracker opens
        // the location screen.
        rows[0].performClick()
        waitForDestination(R.id.device_history_fragment)
        activity.onBackPressedDispatcher.onBackPressed()
        // The fragment and its rows are looked up again after each back press, so the click
        // reaches the views on screen.
        shown<GroupDevicesFragment>().binding.devicesList.rows(3)[1].performClick()
        waitForDestination(R.id.device_history_fragment)
        activity.onBackPressedDispatcher.onBackPressed()
        shown<GroupDevicesFragment>().binding.devicesList.rows(3)[2].performClick()
        waitForDestination(R.id.device_location_fragment)
        activity.onBackPressedDispatcher.onBackPressed()

        // The stand-in registers only the three known types; a device of any other type is refused.
        shown<GroupDevicesFragment>().viewModel.openDevice(Device(9, "X1", "Atf.Other", null))
        snackbarSays(activity.getString(R.string.error_feature_unsupported))
        assertEquals(R.id.group_devices_fragment, currentDestination())
    }

    @Test
    fun deleteEmptyGroup() {
        // A group with no devices is the case in which the delete button appears.
        Backend(server).addGroup("Spare")
        val devices = openGroup("Spare", 1)
        waitUntil { devices.binding.deleteButton.isShown }
        devices.binding.deleteButton.performClick()
        // Deleting asks for confirmation, and only the positive button goes on.
        dialog().press(AlertDialog.BUTTON_POSITIVE)
        waitForDestination(R.id.groups_fragment)
        snackbarSays(activity.getString(R.string.device_list_delete_success))
        // The server must hold no groups afterwards.
        assertEquals(0, Backend(server).groups().length())
    }

    /** Opens the settings of the group [name] through its screen's menu. */
    private fun openSettings(name: String): FragmentGroupSettingsBinding {
        // The row count passed is 1, so callers seed a single group.
        openGroup(name, 1)
        // clickMenuItem on the activity's shadow fires the options item as if it had been tapped.
        shadowOf(activity).clickMenuItem(R.id.group_settings_nav_option)
        waitForDestination(R.id.group_settings_fragment)
        return shown<GroupSettingsFragment>().binding
    }

    @Test
    fun renameGroupRefusesBlankOrLong() {
        Backend(server).addGroup("Office")
        val settings = openSettings("Office")
        // Renaming waits until the current name is shown, so the screen has loaded before the
        // dialog opens.
        waitUntil { settings.root.texts().contains("Office") }

        settings.renameGroupButton.performClick()
        var input = dialog()
        // A name of spaces alone counts as empty.
        input.findViewOf<EditText>().setText("  ")
        input.press(AlertDialog.BUTTON_POSITIVE)
        snackbarSays("Name cannot be empty")
        settings.renameGroupButton.performClick()
        // The same button opens a new dialog each time, so the earlier one is passed as previous.
        input = dialog(previous = input)
        // 256 characters is one more than the 255 the message allows.
        input.findViewOf<EditText>().setText("x".repeat(256))
        input.press(AlertDialog.BUTTON_POSITIVE)
        snackbarSays("Name must be at least 1 character, but not more than 255")

        settings.renameGroupButton.performClick()
        input = dialog(previous = input)
        input.findViewOf<EditText>().setText("Head office")
        input.press(AlertDialog.BUTTON_POSITIVE)
        waitUntil { settings.root.texts().contains("Head office") }
        // The only group sits at index 0 of the server's list.
        assertEquals("Head office", Backend(server).groups().getJSONObject(0).getString("name"))
    }

    @Test
    fun assignRoutineOrAddNew() {
        val backend = Backend(server)
        val group = backend.addGroup("Office")
        val weekdays = backend.routine("Weekdays")
        val nights = backend.routine("Nights")
        // The assignment is made before the screen opens, so Weekdays is the routine shown at
        // first.
        backend.assign(group, weekdays)
        val settings = openSettings("Office")
        waitUntil { settings.root.texts().containsAll(listOf("Office", "Weekdays")) }

        // The choices: the account's routines, then "Add New Routine +".
        settings.assignRoutineButton.performClick()
        var selection = dialog() as AlertDialog
        // The account's routines come in the order they were made, followed by the extra entry.
        assertEquals(listOf("Weekdays", "Nights", "Add New Routine +"),
            (0 until selection.listView.count).map { selection.listView.adapter.getItem(it).toString() })
        // performItemClick takes the view, the position and the id, and the choice only takes
        // effect on the positive button.
        selection.listView.performItemClick(null, 1, 1)
        selection.press(AlertDialog.BUTTON_POSITIVE)
        waitUntil { settings.root.texts().contains("Nights") }
        // The group's routine field holds the id that routine() returned.
        assertEquals(nights, Backend(server).groups().getJSONObject(0).getLong("routine"))

        // Back to the routine the group had when the screen opened.
        settings.assignRoutineButton.performClick()
        selection = dialog(previous = selection) as AlertDialog
        selection.listView.performItemClick(null, 0, 0)
        selection.press(AlertDialog.BUTTON_POSITIVE)
        waitUntil { settings.root.texts().contains("Weekdays") }
        assertEquals(weekdays, Backend(server).groups().getJSONObject(0).getLong("routine"))

        settings.assignRoutineButton.performClick()
        selection = dialog(previous = selection) as AlertDialog
        // Position 2 is the entry after the two routines; with N routines it would be position N.
        selection.listView.performItemClick(null, 2, 2)
        selection.press(AlertDialog.BUTTON_POSITIVE)
        waitForDestination(R.id.naming_fragment)
        val step = NamingFragmentArgs.fromBundle(shown<NamingFragment>().requireArguments()).setupStep
        // The naming screen receives a routine-setup step carrying this group, so the new routine
        // goes into the reassign flow for it.
        assertEquals(SetupStep.RoutineSetup(RoutineFlow.Reassign(group)), step)
    }
}
