/*
 * Robolectric tests for the membership screens: the member list with a retry after a failed load,
 * adding a member, which first requires naming an account that has no name, member detail and
 * removal, and the controls a plain member does not get. addMax seeds a second user as a Member of
 * the default user's account Home, and owner() reads the server as that default user. openMembers
 * goes through the drawer and returns the list's root view. Checks on what is shown read screen()
 * after waits, because the lists load asynchronously.
 */
package sts.cloud.secure.view.membership

import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.iotglobal.stssecure.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import sts.cloud.secure.AppHost.idle
import sts.cloud.secure.AppHost.waitUntil
import sts.cloud.secure.AppTest
import sts.cloud.secure.Backend
import sts.cloud.secure.all
import sts.cloud.secure.click
import sts.cloud.secure.dialog
import sts.cloud.secure.press
import sts.cloud.secure.shown
import sts.cloud.secure.view.signin.SessionUi.accountName
import sts.cloud.secure.view.signin.SessionUi.drawer
import sts.cloud.secure.view.signin.SessionUi.switchAccount

class MembersTest : AppTest() {

    /**
     * Backend without credentials acts as the default user, whose account Home is the one the
     * tests manage.
     */
    private fun owner() = Backend(server)

    /** Max, a Member of the owner's account Home. */
    private fun addMax(): Long {
        server.addUser(MAX, MAX_PASSWORD, "Max Member", true)
        // Returns Home's id after adding Max to it, so callers can query that membership later.
        return owner().accountId("Home").also { server.addMember(it, MAX) }
    }

    private fun openMembers(): View {
        // Navigation goes through the drawer, the way a user reaches the list.
        activity.drawer(R.id.members_fragment)
        waitForDestination(R.id.members_fragment)
        return shown<MembersFragment>().binding.root
    }

    @Test
    fun listMembersWithRetry() {
        addMax()
        signIn()
        idle()
        // The backend fails the first load of the list.
        server.setPageSize(0)
        // The retry button is picked out by its text among all buttons before it is shown, then
        // awaited.
        val retry = openMembers().all<Button>().first { text(it) == activity.getString(R.string.retry) }
        waitUntil { retry.isShown }
        // A real page size again, so the retried load succeeds.
        server.setPageSize(20)
        retry.performClick()
        waitUntil { "Max Member" in screen() }
        assertFalse(retry.isShown)
        val shown = screen()
        // Each member's role is the text that follows the name in screen order.
        assertEquals("Owner", shown[shown.indexOf("Olivia Owner") + 1])
        assertEquals("Member", shown[shown.indexOf("Max Member") + 1])
        // The owner gets the add button.
        assertEquals(View.VISIBLE, shown<MembersFragment>().binding.addButton.visibility)
    }

    @Test
    fun addMemberToAnUnnamedAccount() {
        server.verifyUser(UNVERIFIED)
        signIn(UNVERIFIED, UNVERIFIED_PASSWORD)
        openMembers()
        val list = shown<MembersFragment>().binding
        waitUntil { list.addButton.visibility == View.VISIBLE }
        list.addButton.performClick()
        waitForDestination(R.id.add_member_fragment)
        val form = shown<AddMemberFragment>().binding
        form.emailInput.setText(MAX)
        form.addButton.performClick()

        // The account has no name yet: the user names it first, then adds again.
        val naming = dialog(R.string.account_name_required_title)
        // The naming dialog holds exactly one text field.
        naming.window!!.decorView.all<EditText>().single().setText("Uma's place")
        naming.press(BUTTON_POSITIVE)
        // A second dialog confirms the name has been set.
        dialog(R.string.account_name_set_title).press(BUTTON_POSITIVE)
        // The server now holds the name on the user's only account.
        assertEquals("Uma's place", Backend(server, UNVERIFIED, UNVERIFIED_PASSWORD).accounts().single().getString("name"))
        // The account name in the drawer updates too.
        waitUntil { text(activity.accountName()) == "Uma's place" }

        // The form stays open after naming, so the same binding is used for the next attempts.
        form.emailInput.setText("not-an-email")
        form.addButton.performClick()
        // A malformed address puts the error on the form's only input layout, and the screen stays
        // open.
        waitUntil { form.root.all<TextInputLayout>().single().error == "Invalid email address" }

        form.emailInput.setText(MAX)
        form.addButton.performClick()
        waitForDestination(R.id.members_fragment)
        // The success message is formatted with the address, and the new entry is listed alongside
        // it.
        waitUntil { activity.getString(R.string.add_member_success, MAX) in screen() && MAX in screen() }
    }

    @Test
    fun memberDetailAndRemove() {
        val home = addMax()
        signIn()
        openMembers()
        waitUntil { "Max Member" in screen() }
        click("Max Member")
        waitForDestination(R.id.member_detail_fragment)
        val detail = shown<MemberDetailFragment>().binding.root
        assertTrue(screen().containsAll(listOf("Max Member", MAX, "Member")))
        // The detail screen's only button is the remove button.
        detail.all<Button>().single().performClick()
        dialog(R.string.membership_remove_title).press(BUTTON_POSITIVE)
        waitForDestination(R.id.members_fragment)
        waitUntil { "Olivia Owner" in screen() && "Max Member" !in screen() }
        // On the server, only the owner's membership is left in Home.
        assertEquals(listOf(OWNER), owner().memberships(home).map { it.getString("email") })

        // The owner's own entry offers no removal.
        click("Olivia Owner")
        waitForDestination(R.id.member_detail_fragment)
        // idle lets the detail bind first, so the hidden-button check cannot pass just because
        // nothing has loaded yet.
        idle()
        assertFalse(shown<MemberDetailFragment>().binding.root.all<Button>().single().isShown)
    }

    @Test
    fun aMemberGetsNoOwnerControls() {
        addMax()
        // Max also gets his own account, so he must switch to Home to see the owner's members.
        server.addAccount("Max's place", MAX)
        signIn(MAX, MAX_PASSWORD)
        switchAccount("Max's place", "Home")
        openMembers()
        waitUntil { "Olivia Owner" in screen() }
        assertFalse(shown<MembersFragment>().binding.addButton.isShown)
        click("Olivia Owner")
        waitForDestination(R.id.member_detail_fragment)
        idle()
        assertFalse(shown<MemberDetailFragment>().binding.root.all<Button>().single().isShown)
    }

    companion object {
        const val MAX = "max@example.com"
        const val MAX_PASSWORD = "Max-pass1"
        const val UNVERIFIED = "unverified@example.com"
        const val UNVERIFIED_PASSWORD = "Unverified-pass1"
    }
}
