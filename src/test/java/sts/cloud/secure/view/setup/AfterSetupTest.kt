/*
 * Runs a full set-up for each device type and checks the dialog that follows: registering, naming
 * and putting the device into an existing group named Home. The S1000 ends on a success message.
 * Door sensors and trackers are offered a configuration wizard, and declining it asks a second
 * question before giving up. A member of an account, rather than its owner, is only told that an
 * owner configures the device, and accepting that returns to the groups list.
 */
package sts.cloud.secure.view.setup

import androidx.appcompat.app.AlertDialog
import com.iotglobal.stssecure.R
import org.junit.Assert.assertEquals
import org.junit.Test
import sts.cloud.secure.AppHost
import sts.cloud.secure.AppTest
import sts.cloud.secure.dialog
import sts.cloud.secure.findText
import sts.cloud.secure.texts

class AfterSetupTest : AppTest() {

    /**
     * Index 0 holds the title, as the other tests read it, so index 1 is the dialog's body text.
     */
    private fun message() = dialog().texts()[1]

    @Test
    fun s1000EndsWithTheResultMessage() {
        signIn()
        setUp(0, "WP0001")
        AppHost.waitUntil { activity.window.decorView.findText(activity.getString(R.string.setup_success)) != null }
    }

    @Test
    fun doorSensorOfferOpensTheWizard() {
        signIn()
        setUp(1, "00A1B2C3D4E501")
        assertEquals(activity.getString(R.string.config_launch_message_magnetometer), message())
        // Later asks to skip; staying offers the configuration again.
        answer(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(activity.getString(R.string.config_start_exit_message), message())
        answer(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(activity.getString(R.string.config_launch_message_magnetometer), message())
        answer(AlertDialog.BUTTON_POSITIVE)
        waitForDestination(R.id.config_fragment)
    }

    @Test
    fun trackerOfferOpensTheWizard() {
        signIn()
        setUp(2, "351756000000001")
        assertEquals(activity.getString(R.string.config_launch_message_tracker), message())
        answer(AlertDialog.BUTTON_NEGATIVE)
        // The assertion holds only if the tracker's exit message is formatted with the interval
        // text "4 hours".
        assertEquals(activity.getString(R.string.config_exit_message_tracker, "4 hours"), message())
        answer(AlertDialog.BUTTON_NEGATIVE)
        // The second negative answer keeps the user in the flow, bringing back the launch offer
        // that this positive answer accepts.
        answer(AlertDialog.BUTTON_POSITIVE)
        waitForDestination(R.id.config_tracker_fragment)
    }

    @Test
    fun memberIsToldAnOwnerConfigures() {
        server.addUser("member@example.com", "Member-pass1", "Max Member", true)
        server.addMember(server.addAccount("Club", OWNER), "member@example.com")
        signIn("member@example.com", "Member-pass1")
        setUp(1, "00A1B2C3D4E501")
        assertEquals(activity.getString(R.string.config_launch_message_magnetometer_member), message())
        answer(AlertDialog.BUTTON_POSITIVE)
        assertEquals(R.id.groups_fragment, currentDestination())
    }
}
