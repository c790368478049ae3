/*
 * Drives door-sensor registration from the empty groups list's add button and checks three
 * outcomes of submitting a serial. An unknown serial raises a dialog whose positive button starts
 * a mailto send intent. A known serial moves on to naming and creates a magnetometer device on the
 * server. Submitting that same serial again raises the in-use dialog.
 */
package sts.cloud.secure.view.setup

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.iotglobal.stssecure.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import sts.cloud.secure.AppTest
import sts.cloud.secure.click
import sts.cloud.secure.dialog
import sts.cloud.secure.shown
import sts.cloud.secure.texts
import sts.cloud.secure.view.setup.register.DeviceSelectionFragment

class AddDeviceTest : AppTest() {

    @Test
    fun addDeviceFromTheEmptyGroupsList() {
        signIn()
        click(activity.getString(R.string.groups_add_device))
        waitForDestination(R.id.device_selection_fragment)
        // Position 1 in the device type list is the door sensor, whose registration screen shows
        // the magnetometer header.
        shown<DeviceSelectionFragment>().binding.deviceList.clickItem(1)
        waitForDestination(R.id.device_registration_fragment)
        assertTrue(screen().contains(activity.getString(R.string.device_reg_magnetometer_header)))

        // Not in the inventory: the invalid-serial confirmation; its action writes to support.
        register("00A1B2C3D4E5FF")
        assertEquals(activity.getString(R.string.device_reg_error_invalid_title), dialog().texts().first())
        answer(AlertDialog.BUTTON_POSITIVE)
        // Robolectric records started activities instead of launching them, so the mail intent is
        // read back from the shadow.
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)

        register("00A1B2C3D4E501")
        waitForDestination(R.id.naming_fragment)
        assertEquals("Atf.Magnetometer", server.report("00A1B2C3D4E501", emptyMap<String, Any>())["device_type"])

        // Back on the registration screen, the same serial is already registered.
        navController().popBackStack()
        register("00A1B2C3D4E501")
        assertEquals(activity.getString(R.string.device_reg_error_in_use_title), dialog().texts().first())
    }
}
