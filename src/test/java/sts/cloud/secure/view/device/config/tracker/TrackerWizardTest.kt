package sts.cloud.secure.view.device.config.tracker

import android.content.Intent
import android.os.Looper
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import com.iotglobal.stssecure.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import sts.cloud.secure.AppHost
import sts.cloud.secure.AppTest
import sts.cloud.secure.dialog
import sts.cloud.secure.service.DeviceService
import sts.cloud.secure.shown
import sts.cloud.secure.texts
import sts.cloud.secure.view.setup.answer
import sts.cloud.secure.view.setup.menuItem
import sts.cloud.secure.view.setup.openWizard
import sts.cloud.secure.view.setup.service

class TrackerWizardTest : AppTest() {
    private val serial = "351756000000001"

    private fun at(state: ConfigTrackerState): ConfigTrackerFragment {
        AppHost.waitUntil { shown<ConfigTrackerFragment>().viewModel.state == state }
        return shown()
    }

    /** Turns the picker to [index] as a user's swipe does. */
    private fun NumberPicker.choose(index: Int) {
        val old = value
        value = index
        shadowOf(this).onValueChangeListener.onValueChange(this, old, index)
    }

    @Test
    fun heartbeatLocationAndSafeZone() {
        signIn()
        openWizard(2, serial)
        at(ConfigTrackerState.StartConfiguration).binding.heartbeatPlusButton.performClick()
        val heartbeat = at(ConfigTrackerState.SetHeartbeat)
        // The picker opens on the tracker's period, 4 hours.
        AppHost.waitUntil { heartbeat.binding.heartbeatPicker.value == 4 }
        heartbeat.binding.heartbeatPicker.choose(1)
        heartbeat.binding.heartbeatPlusButton.performClick()

        // Searching polls the tracker every 3 s until it reports a location.
        at(ConfigTrackerState.SearchingLocation)
        server.report(serial, mapOf("location" to mapOf("lat" to 51.5, "long" to -0.12, "addressString" to "1 High Street")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        at(ConfigTrackerState.LocationConfigured).binding.heartbeatPlusButton.performClick()

        val safeZone = at(ConfigTrackerState.SetSafeZone)
        safeZone.binding.safeZonePicker.choose(2)
        safeZone.binding.safeZonePlusButton.performClick()
        at(ConfigTrackerState.Configured).binding.heartbeatPlusButton.performClick()
        waitForDestination(R.id.groups_fragment)

        val id = (server.report(serial, emptyMap<String, Any>())["id"] as Number).toLong()
        val configuration = service<DeviceService>().configuration(id).blockingGet()
        assertEquals(30, configuration.heartbeatPeriod)
        assertEquals(2500, configuration.geofenceRadius)
        assertEquals(51.5, configuration.geofenceLatitude!!, 0.0)
        assertEquals(-0.12, configuration.geofenceLongitude!!, 0.0)
    }

    @Test
    fun exitAsksWithTheCurrentPeriod() {
        signIn()
        openWizard(2, serial)
        at(ConfigTrackerState.StartConfiguration)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(activity.getString(R.string.config_exit_message_tracker, "4 hours"), dialog().texts()[1])
        answer(AlertDialog.BUTTON_POSITIVE)
        waitForDestination(R.id.groups_fragment)
    }

    @Test
    fun helpWhileSearchingContactsSupport() {
        signIn()
        openWizard(2, serial)
        at(ConfigTrackerState.StartConfiguration).binding.heartbeatPlusButton.performClick()
        at(ConfigTrackerState.SetHeartbeat).binding.heartbeatPlusButton.performClick()
        at(ConfigTrackerState.SearchingLocation)
        menuItem(R.id.action_help)
        assertEquals(activity.getString(R.string.config_help_title), dialog().texts().first())
        answer(AlertDialog.BUTTON_POSITIVE)
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).nextStartedActivity.action)
        waitForDestination(R.id.groups_fragment)
    }
}
