/*
 * Runs the sign-in screens end to end against the test server. It covers field errors, a wrong
 * password, unverified accounts and resending verification, registration, password reset, and a
 * token refresh after a 401. It also covers revoked access, a cleared session, logout across
 * restarts, account switching and the push-notification prompt. Each test starts from launch or
 * signIn, then asserts on screen text, the navigation destination, the AuthenticationStore from
 * Koin, or requests the server recorded. The Backend helper acts as a second user or reads account
 * settings directly on the server.
 */
package sts.cloud.secure.view.signin

import android.content.DialogInterface.BUTTON_NEGATIVE
import android.widget.Button
import android.preference.PreferenceManager
import com.iotglobal.stssecure.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import sts.cloud.secure.AppHost.idle
import sts.cloud.secure.AppHost.waitUntil
import sts.cloud.secure.AppTest
import sts.cloud.secure.Backend
import sts.cloud.secure.all
import sts.cloud.secure.dialog
import sts.cloud.secure.press
import sts.cloud.secure.service.auth.AuthenticationStore
import sts.cloud.secure.shown
import sts.cloud.secure.view.signin.SessionUi.accountName
import sts.cloud.secure.view.signin.SessionUi.drawer
import sts.cloud.secure.view.signin.SessionUi.switchAccount

class SignInTest : AppTest() {

    /**
     * The fragment is looked up again on each call, so the binding always belongs to the login
     * screen currently shown.
     */
    private fun login() = shown<LoginFragment>().binding

    private fun string(id: Int, vararg args: Any) = activity.getString(id, *args)

    private fun store() = KoinJavaComponent.get<AuthenticationStore>(AuthenticationStore::class.java)

    /**
     * Tearing the activity down fully before launching again shows what survives in storage rather
     * than in memory.
     */
    private fun restart() {
        controller.pause().stop().destroy()
        launch()
    }

    @Test
    fun signIn() {
        launch()
        login().loginButton.performClick()
        idle()
        // Both fields are checked before anything else, and the general error line stays hidden.
        assertEquals("Email cannot be empty", login().emailLayout.error)
        assertEquals("Password cannot be empty", login().passwordLayout.error)
        assertFalse(login().errorMessage.isShown)

        login().emailInput.setText(OWNER)
        login().passwordInput.setText("Wrong-pass1")
        login().loginButton.performClick()
        // The wrong-password message only appears once the server answers, so the test polls for
        // the error line.
        waitUntil { login().errorMessage.isShown }
        assertEquals(string(R.string.error_username_password), text(login().errorMessage))

        login().passwordInput.setText(OWNER_PASSWORD)
        login().loginButton.performClick()
        waitForDestination(R.id.groups_fragment)
        assertTrue(activity.supportActionBar!!.isShowing)
        // The drawer header names the current account, and a fresh sign-in selects Home.
        waitUntil { text(activity.accountName()) == "Home" }
    }

    @Test
    fun resendVerificationEmail() {
        launch()
        // The keyboard left a space after the address.
        login().emailInput.setText("$UNVERIFIED ")
        login().passwordInput.setText(UNVERIFIED_PASSWORD)
        login().loginButton.performClick()
        dialog().findViewById<Button>(R.id.resend_button)!!.performClick()
        waitUntil { string(R.string.verify_email_email_resent) in screen() }
        // The trailing space was trimmed, since the server recorded the bare address.
        assertEquals(listOf(UNVERIFIED), server.verificationRequests())

        login().loginButton.performClick()
        val again = dialog()
        // Verifying on the server between opening the dialog and pressing resend makes the resend
        // answer that the address is already verified.
        server.verifyUser(UNVERIFIED)
        again.findViewById<Button>(R.id.resend_button)!!.performClick()
        waitUntil { text(login().errorMessage) == string(R.string.error_already_verified) }
    }

    @Test
    fun register() {
        launch()
        login().root.all<Button>().first { text(it) == string(R.string.login_register_button) }.performClick()
        waitForDestination(R.id.register_fragment)
        val form = shown<RegisterFragment>().binding
        form.signUpButton.performClick()
        idle()
        assertEquals("Name cannot be empty", form.nameLayout.error)
        assertEquals("Email cannot be empty", form.emailLayout.error)

        form.nameInput.setText("Nina New")
        form.emailInput.setText("nina@example.com")
        form.passwordInput.setText("alllowercase")
        form.signUpButton.performClick()
        val weak = dialog()
        // The weak-password dialog has no resend button, which tells it apart from the
        // verification dialog.
        assertTrue(weak.findViewById<Button>(R.id.resend_button) == null)
        weak.findViewById<Button>(R.id.dismiss_button)!!.performClick()

        form.passwordInput.setText("Nina-pass1")
        form.signUpButton.performClick()
        // A valid sign-up shows a dialog whose dismissal returns to login.
        dialog().findViewById<Button>(R.id.dismiss_button)!!.performClick()
        waitForDestination(R.id.login_fragment)

        // The new user exists and must verify the address first.
        login().emailInput.setText("nina@example.com")
        login().passwordInput.setText("Nina-pass1")
        login().loginButton.performClick()
        dialog().findViewById<Button>(R.id.resend_button)!!.performClick()
        waitUntil { server.verificationRequests() == listOf("nina@example.com") }
    }

    @Test
    fun resetPassword() {
        launch()
        login().forgotPasswordText.performClick()
        waitForDestination(R.id.reset_password_fragment)
        val form = shown<ResetPasswordFragment>().binding
        form.emailInput.setText(OWNER)
        form.submitButton.performClick()
        waitUntil { string(R.string.confirmation_reset, OWNER) in screen() }
        assertEquals(listOf(OWNER), server.passwordResetRequests())
    }

    @Test
    fun expiredTokenIsRefreshedOnA401() {
        server.setTokenLifetimeSeconds(1)
        signIn()
        idle()
        // With a one-second lifetime, the 1.5-second sleep leaves this token expired on the
        // server.
        val before = store().getToken().blockingGet().accessToken
        Thread.sleep(1500)
        server.setTokenLifetimeSeconds(3600)
        // The phone's clock still takes the token as valid, so only the backend's 401 tells.
        store().setExpiration(Long.MAX_VALUE)
        activity.drawer(R.id.members_fragment)
        waitUntil { "Olivia Owner" in screen() }
        // A different access token shows the app refreshed it after the 401 and then loaded the
        // members list.
        assertNotEquals(before, store().getToken().blockingGet().accessToken)
    }

    @Test
    fun sessionErrors() {
        server.addUser(BOSS, BOSS_PASSWORD, "Bea Boss", true)
        val work = server.addAccount("Work", BOSS)
        server.addMember(work, OWNER)
        signIn()
        switchAccount("Home", "Work")

        // The owner of Work takes the signed-in user's access away: the next request is refused.
        val boss = Backend(server, BOSS, BOSS_PASSWORD)
        val membership = boss.memberships(work).first { it.getString("email") == OWNER }.getLong("id")
        // The boss removes the signed-in user's membership of Work directly through the API,
        // without going through the app.
        boss.call("DELETE", "/api/v1/accounts/$work/memberships/$membership/")
        activity.drawer(R.id.members_fragment)
        waitUntil { string(R.string.error_access_revoked) in screen() }
        // After the revoke message, the app falls back to the Home account, both in the header and
        // in the store.
        waitUntil { text(activity.accountName()) == "Home" }
        assertEquals("Home", store().getCurrentAccount().blockingGet().name)

        // The stored session is gone: the next screen that needs it sends the user to sign in.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().clear().commit()
        activity.drawer(R.id.notifications_fragment)
        waitForDestination(R.id.login_fragment)
    }

    @Test
    fun logoutAndRestart() {
        signIn()
        // A restart with a stored session skips sign-in and lands on the groups list.
        restart()
        waitForDestination(R.id.groups_fragment)

        activity.drawer(R.id.action_logout)
        waitForDestination(R.id.login_fragment)
        assertFalse(store().isLoggedIn())
        restart()
        // After logout, a restart stays on login, so the session was removed from storage and not
        // only from memory.
        assertEquals(R.id.login_fragment, currentDestination())
    }

    @Test
    fun switchAccount() {
        server.addAccount("Work", OWNER)
        signIn()
        switchAccount("Home", "Work")
        assertEquals("Work", store().getCurrentAccount().blockingGet().name)
        // Switching keeps the user on the groups list.
        assertEquals(R.id.groups_fragment, currentDestination())
    }

    @Test
    fun enablePushPrompt() {
        signIn()
        // The notifications prompt opens by itself after sign-in, and its title identifies it.
        val prompt = dialog(R.string.enable_notifications_title)
        val backend = Backend(server)
        val home = backend.accountId("Home")
        // Until the user answers, the app asks for both kinds of notification.
        waitUntil { backend.settings(home)?.getBoolean("push_enabled") == true }
        prompt.press(BUTTON_NEGATIVE)
        waitUntil { backend.settings(home)?.getBoolean("push_enabled") == false }
        // Declining changes only the push setting: the user stays signed in.
        assertTrue(store().isLoggedIn())
    }

    companion object {
        const val UNVERIFIED = "unverified@example.com"
        const val UNVERIFIED_PASSWORD = "Unverified-pass1"
        const val BOSS = "boss@example.com"
        const val BOSS_PASSWORD = "Boss-pass1"
    }
}
