/*
 * UI tests of the tracker configuration wizard. One test runs the full setup: the heartbeat
 * period, a location search that polls the server, and the safe-zone radius. It then reads the
 * saved configuration back from the server. Other tests reconfigure from device settings, answer
 * the Leave dialog, and use Help while searching. The helper at() waits for a state and then idles
 * so the fragment's views match it. The helper choose() turns a picker as a user would.
 */
package sts.cloud.secure.view.device.config.tracker

import android.content.Intent
import android.os.Looper
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import com.iotglobal.stssecure.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import sts.cloud.secure.AppHost
import sts.cloud.secure.click
import sts.cloud.secure.dialog
import sts.cloud.secure.service.DeviceService
import sts.cloud.secure.shown
import sts.cloud.secure.texts
import sts.cloud.secure.view.device.DeviceAppTest
import sts.cloud.secure.view.setup.answer
import sts.cloud.secure.view.setup.menuItem
import sts.cloud.secure.view.setup.openWizard
import sts.cloud.secure.view.setup.service

class TrackerWizardTest : DeviceAppTest() {
    private val serial = "351756000000001"

    private fun at(state: ConfigTrackerState): ConfigTrackerFragment {
        AppHost.waitUntil { shown<ConfigTrackerFragment>().viewModel.state == state }
        // Lets the view updates for the new state run before the fragment is returned.
        AppHost.idle()
        return shown()
    }

    /** Turns the shown picker to [index] as a user's swipe does. */
    private fun NumberPicker.choose(index: Int) {
        // A picker that is not visible could not be turned by a user.
        assertTrue(isShown)
        val old = value
        value = index
        // NumberPicker.setValue does not call the value-change listener, so the listener is called
        // here with the old and new values.
        shadowOf(this).onValueChangeListener.onValueChange(this, old, index)
    }

    @Test
    fun configureHeartbeatLocationAndSafeZone() {
        signIn()
        openWizard(2, serial)
        at(ConfigTrackerState.StartConfiguration)
        assertEquals("Configure device", activity.supportActionBar!!.title.toString())
        assertTrue(screen().containsAll(listOf("button: Start", "button: Leave")))
        click("Start")
        val heartbeat = at(ConfigTrackerState.SetHeartbeat)
        // The picker opens on the tracker's period, 4 hours.
        AppHost.waitUntil { heartbeat.binding.heartbeatPicker.value == 4 }
        // Index 1 is the period later read back as 30 minutes. Index 0 is 15 minutes, and the
        // opening index 4 is shown as 4 hours.
        heartbeat.binding.heartbeatPicker.choose(1)
        click("Next")

        // Searching polls the tracker every 3 s until it reports a location; there is no Next meanwhile.
        at(ConfigTrackerState.SearchingLocation)
        // Turning the phone keeps the search going.
        AppHost.withoutCrash { controller.recreate() }
        // After the activity is recreated, the new fragment must still be searching.
        at(ConfigTrackerState.SearchingLocation)
        assertTrue(screen().contains(activity.getString(R.string.config_location_searching_text_2)))
        assertFalse(screen().contains("button: Next"))
        server.report(serial, mapOf("location" to mapOf("lat" to 51.5, "long" to -0.12, "addressString" to "1 High Street")))
        // Moves the main looper on by one 3 s poll so the search sees the reported location.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        at(ConfigTrackerState.LocationConfigured)
        assertTrue(screen().contains("1 High Street"))
        click("Show on map")
        // The map intent's URI takes the form geo:lat,long?q=lat,long(address).
        assertEquals("geo:51.5,-0.12?q=51.5,-0.12(1 High Street)", shadowOf(activity).nextStartedActivity.dataString)
        click("Next")

        // Index 2 is the radius read back as 2500 meters.
        at(ConfigTrackerState.SetSafeZone).binding.safeZonePicker.choose(2)
        click("Next")
        at(ConfigTrackerState.Configured)
        click("Finish")
        waitForDestination(R.id.groups_fragment)

        // A report with no values still returns the device's JSON, which is read here only for its
        // id.
        val id = (server.report(serial, emptyMap<String, Any>())["id"] as Number).toLong()
        val configuration = service<DeviceService>().configuration(id).blockingGet()
        assertEquals(30, configuration.heartbeatPeriod)
        assertEquals(2500, configuration.geofenceRadius)
        // The safe zone's centre is the location found by the search.
        assertEquals(51.5, configuration.geofenceLatitude!!, 0.0)
        assertEquals(-0.12, configuration.geofenceLongitude!!, 0.0)
    }

    @Test
    fun reconfigureFromDeviceSettings() {
        val (id, _) = backend.addDevice(serial, "Atf.Tracker", "Cars")
        // A configured tracker whose user is its Owner gets the Reconfigure action.
        server.report(serial, mapOf("configured" to true))
        openDevice("Cars", serial, R.id.device_location_fragment)
        shadowOf(activity).clickMenuItem(R.id.action_status)
        click("Reconfigure")
        at(ConfigTrackerState.StartReconfiguration)
        // Reconfiguring starts without the Leave button that first-time setup shows.
        assertFalse(screen().contains("button: Leave"))
        click("Next")
        at(ConfigTrackerState.SetHeartbeat).binding.heartbeatPicker.choose(0)
        click("Next")
        at(ConfigTrackerState.Reconfigured)
        // Index 0 of the picker is reported back as 15 minutes.
        AppHost.waitUntil { screen().contains("It now reports every 15 minutes.") }
        click("Finish")
        // Finishing a reconfiguration returns to device settings, not to the groups screen.
        waitForDestination(R.id.device_settings_fragment)
        assertEquals(15, service<DeviceService>().configuration(id).blockingGet().heartbeatPeriod)
    }

    @Test
    fun leaveAsksWithTheCurrentPeriod() {
        signIn()
        openWizard(2, serial)
        at(ConfigTrackerState.StartConfiguration)
        click("Leave")
        // The dialog's second text is the exit message with the tracker's current period, 4 hours,
        // filled in.
        assertEquals(activity.getString(R.string.config_exit_message_tracker, "4 hours"), dialog().texts()[1])
        answer(AlertDialog.BUTTON_POSITIVE)
        waitForDestination(R.id.groups_fragment)
    }

    @Test
    fun helpWhileSearchingContactsSupport() {
        signIn()
        openWizard(2, serial)
        at(ConfigTrackerState.StartConfiguration)
        click("Start")
        at(ConfigTrackerState.SetHeartbeat)
        click("Next")
        at(ConfigTrackerState.SearchingLocation)
        menuItem(R.id.action_help)
        assertEquals(activity.getString(R.string.config_help_title), dialog().texts().first())
        answer(AlertDialog.BUTTON_POSITIVE)
        // Help's positive button starts an ACTION_SENDTO intent, and the wizard then closes to the
        // groups screen.
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).nextStartedActivity.action)
        waitForDestination(R.id.groups_fragment)
    }
}
