/*
 * Checks the naming step. A submitted name is stored on the server's device record and leads to
 * the group step. Skipping through the toolbar asks for confirmation first and leaves the name
 * unset.
 */
package sts.cloud.secure.view.setup

import androidx.appcompat.app.AlertDialog
import com.iotglobal.stssecure.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import sts.cloud.secure.AppTest
import sts.cloud.secure.dialog
import sts.cloud.secure.texts

class NameDeviceTest : AppTest() {

    @Test
    fun renameLeadsToTheGroupStep() {
        signIn()
        openRegistration(2)
        register("351756000000001")
        name("Delivery van")
        waitForDestination(R.id.association_fragment)
        assertTrue(screen().contains(activity.getString(R.string.association_group_header)))
        assertEquals("Delivery van", server.report("351756000000001", emptyMap<String, Any>())["name"])
    }

    @Test
    fun skipAsksFirst() {
        signIn()
        openRegistration(0)
        register("WP0001")
        waitForDestination(R.id.naming_fragment)
        menuItem(R.id.action_skip)
        assertEquals(activity.getString(R.string.naming_skip_title), dialog().texts().first())
        answer(AlertDialog.BUTTON_POSITIVE)
        waitForDestination(R.id.association_fragment)
        // A null name in the server's report shows that the skip sent no rename.
        assertEquals(null, server.report("WP0001", emptyMap<String, Any>())["name"])
    }
}
