/*
 * Opens a door sensor's history screen after the server has recorded two reports. It checks the
 * door state, one day header with the alerts newest first, a refresh that adds a new alert, and
 * the Status menu leading to device settings.
 */
package sts.cloud.secure.view.device.history

import com.iotglobal.stssecure.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import sts.cloud.secure.AppHost
import sts.cloud.secure.pull
import sts.cloud.secure.shown
import sts.cloud.secure.view.device.DeviceAppTest

class DeviceHistoryTest : DeviceAppTest() {

    private val serial = "00A1B2C3D4E501"

    @Test
    fun historyShowsAlertsByDayRefreshesAndOpensStatus() {
        backend.addDevice(serial, "Atf.Magnetometer", "Doors")
        // Each report carries one event. That gives two alerts, and with one day header the list
        // holds 3 rows.
        server.report(serial, mapOf("open" to false, "events" to listOf("closed")))
        server.report(serial, mapOf("open" to true, "events" to listOf("open")))
        openDevice("Doors", serial, R.id.device_history_fragment)

        val binding = shown<DeviceHistoryFragment>().binding
        AppHost.waitUntil { binding.historyRecyclerView.adapter!!.itemCount == 3 }
        AppHost.idle()
        assertEquals(serial, activity.supportActionBar!!.title)
        // Door state, then one day header and the day's alerts, newest first.
        val screen = screen().filterNot { it == "now" || it.endsWith(" Today") }
        assertEquals(listOf("Status", "Door: Open", "History", "Today", "Door opened detected", "Door closed detected"), screen.drop(1))

        server.report(serial, mapOf("events" to listOf("shock")))
        binding.swipeRefresh.pull()
        // The shock event adds a fourth row only after the pull-to-refresh loads it.
        AppHost.waitUntil { binding.historyRecyclerView.adapter!!.itemCount == 4 }

        shadowOf(activity).clickMenuItem(R.id.action_status)
        waitForDestination(R.id.device_settings_fragment)
    }
}
