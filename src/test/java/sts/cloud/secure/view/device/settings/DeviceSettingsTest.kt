/*
 * Tests a door sensor's status screen. openSettings seeds a configured device that is open, online
 * and low on battery, then signs in and reaches the screen from the history screen's Status menu.
 * It records the device and group ids in fields for later server checks. The tests cover the owner
 * and member views, renaming, deleting, moving to another or a new group, and reset. Each result
 * is checked both on screen and through backend.account calls on the server's JSON.
 */
package sts.cloud.secure.view.device.settings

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
import sts.cloud.secure.AppHost
import sts.cloud.secure.click
import sts.cloud.secure.dialog
import sts.cloud.secure.findViewOf
import sts.cloud.secure.press
import sts.cloud.secure.shown
import sts.cloud.secure.snackbarSays
import sts.cloud.secure.view.device.DeviceAppTest
import sts.cloud.secure.view.setup.GroupFlow
import sts.cloud.secure.view.setup.SetupStep
import sts.cloud.secure.view.setup.name

class DeviceSettingsTest : DeviceAppTest() {

    private val serial = "00A1B2C3D4E501"
    /**
     * Set by openSettings. They stay 0 until it runs.
     */
    private var device = 0L
    private var group = 0L

    /** A configured door sensor in the group "Doors", open, online and low on battery, and its status screen. */
    private fun openSettings(email: String = OWNER, password: String = OWNER_PASSWORD) {
        backend.addDevice(serial, "Atf.Magnetometer", "Doors").let { (d, g) -> device = d; group = g }
        // These values show up as "Open", "Battery low 20%" and "Online".
        server.report(serial, mapOf("open" to true, "online" to true, "configured" to true,
            "battery_level" to "Low", "battery_percentage" to 20, "events" to listOf("open")))
        openDevice("Doors", serial, R.id.device_history_fragment, email, password)
        shadowOf(activity).clickMenuItem(R.id.action_status)
        waitForDestination(R.id.device_settings_fragment)
        // The group's name appearing means the device has loaded into the screen.
        AppHost.waitUntil { screen().contains("Doors") }
    }

    private fun binding() = shown<DeviceSettingsFragment>().binding

    /** Taps the row under a label of the screen. */
    private fun row(label: Int) {
        val labelView = binding().root.findViewById<View>(label)
        (labelView.parent as ViewGroup).let { it.getChildAt(it.indexOfChild(labelView) + 1) }.performClick()
        AppHost.idle()
    }

    private fun serverDevice() = backend.account("GET", "devices/$device/")

    @Test
    fun ownerSeesTheDeviceStatusAndItsActions() {
        openSettings()
        val screen = screen()
        assertTrue(screen.toString(), screen.containsAll(listOf("Open", "Battery low 20%", "Online", serial, "Doors",
            "button: Reset device", "button: Delete device")))
        // The last-update time is shown relative to the day, ending in " Today".
        assertTrue(screen.toString(), screen.any { it.endsWith(" Today") })
        // A configured magnetometer offers reset but not configure.
        assertFalse(screen.contains("button: Configure"))
        assertEquals("Status", activity.supportActionBar!!.title.toString())
    }

    @Test
    fun memberSeesNoOwnerActions() {
        // A second user is added to the owner's account and signs in with Member rights.
        server.addUser("member@example.com", "Member-pass1", "Max Member", true)
        server.addMember(backend.account, "member@example.com")
        openSettings("member@example.com", "Member-pass1")
        val screen = screen()
        assertTrue(screen.toString(), screen.contains(serial))
        assertFalse(screen.toString(), screen.any { it == "button: Reset device" || it == "button: Delete device" })
    }

    @Test
    fun renameRefusesABlankNameAndShowsTheNewOne() {
        openSettings()
        rename("   ")
        snackbarSays("Name cannot be empty")
        // A name of spaces is refused, so the server's name stays null.
        assertTrue(serverDevice().isNull("name"))

        rename("Front door")
        AppHost.waitUntil { screen().contains("Front door") }
        assertEquals("Front door", serverDevice().getString("name"))
    }

    private fun rename(name: String) {
        row(R.id.detail_name)
        dialog().findViewOf<EditText>().setText(name)
        dialog().press(AlertDialog.BUTTON_POSITIVE)
    }

    @Test
    fun deleteReturnsToGroups() {
        openSettings()
        binding().deleteButton.performClick()
        AppHost.idle()
        dialog().press(AlertDialog.BUTTON_POSITIVE)
        waitForDestination(R.id.groups_fragment)
        snackbarSays("Device deleted")
        // The account's device count drops to 0 after the delete.
        assertEquals(0, backend.account("GET", "devices/").getInt("count"))
    }

    @Test
    fun moveToAnotherGroupOrANewOne() {
        val garage = backend.addGroup("Garage")
        openSettings()
        row(R.id.group_name)
        val items = (dialog() as AlertDialog).listView
        // The choice for a new group comes first, then the account's groups.
        assertEquals(listOf("Add New Group +", "Garage", "Doors"), (0 until items.adapter.count).map { items.adapter.getItem(it).toString() })
        // Position 1 is Garage.
        items.performItemClick(null, 1, 0)
        dialog().press(AlertDialog.BUTTON_POSITIVE)
        waitForDestination(R.id.groups_fragment)
        snackbarSays("Device moved")
        // The device now belongs only to Garage.
        assertEquals(listOf(garage), serverDevice().getJSONArray("groups").let { ids -> (0 until ids.length()).map { ids.getLong(it) } })

        // "Add New Group +" goes on to name a new group for the device.
        click("Garage")
        // Opens the moved device again, now from the Garage group.
        click(serial)
        waitForDestination(R.id.device_history_fragment)
        shadowOf(activity).clickMenuItem(R.id.action_status)
        waitForDestination(R.id.device_settings_fragment)
        row(R.id.group_name)
        (dialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        dialog().press(AlertDialog.BUTTON_POSITIVE)
        waitForDestination(R.id.naming_fragment)
        val step = shown<androidx.fragment.app.Fragment>().requireArguments().get("setupStep") as SetupStep.GroupSetup
        // The naming step carries the device and, as the group it is leaving, Garage.
        assertEquals(device to garage, step.deviceId to (step.flow as GroupFlow.Reassign).oldGroupId)
        // Leaving at the routine step puts the device back in the group it left.
        name("Shed")
        waitForDestination(R.id.association_fragment)
        activity.onBackPressedDispatcher.onBackPressed()
        waitForDestination(R.id.naming_fragment)
        // Going back from the routine step puts the device back in Garage on the server.
        AppHost.waitUntil { serverDevice().getJSONArray("groups").toString() == "[$garage]" }
    }

    @Test
    fun resetShowsTheStepsThenReturns() {
        openSettings()
        click("Reset device")
        dialog().press(AlertDialog.BUTTON_POSITIVE)
        waitForDestination(R.id.device_reset_fragment)
        // After the reset is confirmed, the server's status reports configured as false.
        assertFalse(serverDevice().getJSONObject("status").getJSONArray("state").let { state ->
            (0 until state.length()).map { state.getJSONObject(it) }.single { it.getString("key") == "configured" }.getBoolean("value") })
        // The reset screen shows numbered steps.
        assertTrue(screen().contains("1."))
        click(activity.getString(R.string.menu_done))
        waitForDestination(R.id.device_settings_fragment)
    }
}
