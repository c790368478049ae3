package sts.cloud.secure.view.device.config

import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.iotglobal.stssecure.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import sts.cloud.secure.AppHost
import sts.cloud.secure.AppTest
import sts.cloud.secure.click
import sts.cloud.secure.data.model.ConfigMessage
import sts.cloud.secure.dialog
import sts.cloud.secure.shown
import sts.cloud.secure.texts
import sts.cloud.secure.view.setup.answer
import sts.cloud.secure.view.setup.openWizard

class DoorSensorWizardTest : AppTest() {
    private val serial = "00A1B2C3D4E501"

    /** Waits (polls come every 30 s) until the wizard shows [state]. */
    private fun at(state: ConfigState, timeoutMs: Long = 10_000): ConfigFragment {
        AppHost.waitUntil(timeoutMs) { shown<ConfigFragment>().viewModel.state == state }
        return shown()
    }

    private fun primary(from: ConfigState) = at(from).binding.primaryButton.performClick()

    /** The device reports [stage]; the wizard's next poll of the device sees it. */
    private fun reported(stage: ConfigMessage, next: ConfigState) {
        server.report(serial, mapOf("configuration_stage" to stage.rawValue))
        at(next, 40_000)
    }

    /** The wizard steps' device poll timers that are running. */
    private fun pollTimers() = Thread.getAllStackTraces().keys.count { it.isAlive && it.name.startsWith("Timer-") }

    @Test
    fun configureByPollingTheDevice() {
        signIn()
        val timersBefore = pollTimers()
        openWizard(1, serial)
        waitForDestination(R.id.config_fragment)
        at(ConfigState.Start)
        assertTrue(screen().contains(activity.getString(R.string.config_start_text_2)))
        primary(ConfigState.Start)
        primary(ConfigState.DeviceInstruction)
        primary(ConfigState.MagnetInstruction)
        reported(ConfigMessage.CLOSED_START, ConfigState.Listening(ConfigMessage.CLOSED_COMPLETE))
        assertTrue(screen().contains(activity.getString(R.string.config_listen_complete_text_2)))
        // Cancel while the device works asks first; cancelling that keeps the step.
        click("Cancel")
        assertEquals(activity.getString(R.string.config_exit_title), dialog().texts().first())
        answer(AlertDialog.BUTTON_NEGATIVE)
        reported(ConfigMessage.CLOSED_COMPLETE, ConfigState.ClosedSuccess)
        primary(ConfigState.ClosedSuccess)
        primary(ConfigState.OpenInstruction)
        reported(ConfigMessage.OPEN_START, ConfigState.Listening(ConfigMessage.OPEN_COMPLETE))
        reported(ConfigMessage.OPEN_COMPLETE, ConfigState.OpenSuccess)
        primary(ConfigState.OpenSuccess)
        primary(ConfigState.Configured)
        waitForDestination(R.id.groups_fragment)
        // The steps stop polling once the wizard is closed.
        AppHost.waitUntil { pollTimers() <= timersBefore }
    }

    @Test
    fun wrongReportOrTimeoutEndsInError() {
        signIn()
        openWizard(1, serial)
        primary(ConfigState.Start)
        primary(ConfigState.DeviceInstruction)
        primary(ConfigState.MagnetInstruction)
        // Turning the phone while the step waits keeps it waiting.
        at(ConfigState.Listening(ConfigMessage.CLOSED_START))
        AppHost.withoutCrash { controller.recreate() }
        // Expecting the closed position, the device reports the open one.
        reported(ConfigMessage.OPEN_START, ConfigState.Error)
        // Trying again from the start: the device starts but never completes.
        primary(ConfigState.Error)
        primary(ConfigState.Start)
        primary(ConfigState.DeviceInstruction)
        primary(ConfigState.MagnetInstruction)
        reported(ConfigMessage.CLOSED_START, ConfigState.Listening(ConfigMessage.CLOSED_COMPLETE))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121))
        at(ConfigState.Error)
        // Back from the error closes the wizard.
        activity.onBackPressedDispatcher.onBackPressed()
        waitForDestination(R.id.groups_fragment)
    }
}
