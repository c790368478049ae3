/*
 * Checks that the notification switches show the values held on the server and write each toggle
 * back to the server. A change made through the API before the screen opens must appear on the
 * switches, and each click must reach the server. Turning push off must not end the session.
 */
package sts.cloud.secure.view.notification

import com.google.android.material.switchmaterial.SwitchMaterial
import com.iotglobal.stssecure.R
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import sts.cloud.secure.AppHost.waitUntil
import sts.cloud.secure.AppTest
import sts.cloud.secure.Backend
import sts.cloud.secure.all
import sts.cloud.secure.service.auth.AuthenticationStore
import sts.cloud.secure.shown
import sts.cloud.secure.view.setup.service
import sts.cloud.secure.view.signin.SessionUi.drawer

class NotificationsTest : AppTest() {

    @Test
    fun preferencesFollowTheServer() {
        signIn()
        val backend = Backend(server)
        val home = backend.accountId("Home")
        // The per-user, per-account notification settings endpoint, which the test writes to
        // directly.
        val path = "/api/v1/accounts/$home/users/${backend.userId}/unified-notifications/"
        // After sign-in the app has saved both kinds on; the user turned e-mail off elsewhere.
        waitUntil { backend.settings(home) != null }
        // Written through the API and not the app, so the screen has to read it from the server.
        backend.call("PUT", path, JSONObject().put("push_enabled", true).put("email_enabled", false))

        activity.drawer(R.id.notifications_fragment)
        waitForDestination(R.id.notifications_fragment)
        // Destructuring relies on the layout order: the e-mail switch first, then push.
        val (email, push) = shown<NotificationsFragment>().binding.root.all<SwitchMaterial>()
        waitUntil { !email.isChecked && push.isChecked }

        email.performClick()
        waitUntil { backend.settings(home)!!.getBoolean("email_enabled") }
        push.performClick()
        waitUntil { !backend.settings(home)!!.getBoolean("push_enabled") }
        // The wait also requires the e-mail switch to be enabled, so the final check does not run
        // while it is disabled.
        waitUntil { email.isChecked && !push.isChecked && email.isEnabled }
        // Turning push off leaves the user signed in.
        assertTrue(service<AuthenticationStore>().isLoggedIn())
    }
}
