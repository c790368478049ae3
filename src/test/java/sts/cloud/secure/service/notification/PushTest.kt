/*
 * Tests push notifications end to end against the stub server. After sign-in the app registers its
 * Firebase token and registers again when the token rotates. Device events reported to the server
 * produce pushes per token, and PushDelivery hands these to the app, which posts a notification on
 * a channel per account. Tapping a notification, or sending a push intent to the running activity,
 * navigates to the device's history or settings screen according to the message type. The token
 * store is fetched through Koin, so it can only be read once the app has started.
 */
package sts.cloud.secure.service.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.navigation.findNavController
import com.iotglobal.stssecure.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import sts.cloud.secure.Backend
import stubs.host.PushDelivery
import stubs.host.ShadowFirebaseInstanceId
import sts.cloud.secure.AppHost.waitUntil
import sts.cloud.secure.AppTest
import sts.cloud.secure.service.auth.AuthenticationStore
import sts.cloud.secure.service.auth.MessagingService
import sts.cloud.secure.view.MainActivity
import sts.cloud.secure.view.signin.SessionUi.accountName

class PushTest : AppTest() {

    /**
     * Fetched from Koin on every access, because each test's application builds the container
     * anew.
     */
    private val store get() = KoinJavaComponent.get<AuthenticationStore>(AuthenticationStore::class.java)

    /**
     * Robolectric's record of the notifications posted, read again at each access.
     */
    private val notifications get() = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Sends an open event for the serial to the stub server; the tests then count the pushes the
     * server holds for each token.
     */
    private fun opened(serial: String) = server.report(serial, mapOf("open" to true, "events" to listOf("open")))

    /** Signs in and waits until the app has registered its push token with the backend. */
    private fun signInForPushes(): Backend {
        signIn()
        // Waits until the store holds a subscription id, which marks the token as registered
        // before any push is triggered.
        waitUntil { store.getSubscriptionId() != null }
        return Backend(server)
    }

    /**
     * Reads a Long argument from the current navigation entry; the !! operators fail the test if
     * there is no entry or it has no arguments.
     */
    private fun arg(key: String) = activity.findNavController(R.id.nav_fragment).currentBackStackEntry!!.arguments!!.getLong(key)

    @Test
    fun registerForPushesAndReplaceTheToken() {
        val backend = signInForPushes()
        backend.addDevice(backend.accountId("Home"), "WP0001", "Atf.Wpir")
        val first = ShadowFirebaseInstanceId.token()
        opened("WP0001")
        assertEquals(1, server.takePushes(first).size)

        val subscription = store.getSubscriptionId()
        val second = ShadowFirebaseInstanceId.rotate()
        // Calls onNewToken directly on a created service, as Firebase would when the token
        // rotates.
        Robolectric.buildService(MessagingService::class.java).create().get().onNewToken(second)
        // A changed subscription id shows that the new token has been registered.
        waitUntil { store.getSubscriptionId() != subscription }
        opened("WP0001")
        // After rotation pushes reach only the new token: none for the old one and one for the
        // new.
        assertEquals(0, server.takePushes(first).size)
        assertEquals(1, server.takePushes(second).size)
    }

    @Test
    fun aTokenHandedOverBeforeSignInIsRegisteredOnceSignedIn() {
        // Firebase hands the token over at the first start, before anyone signs in; the service
        // tries again a few seconds later.
        val token = ShadowFirebaseInstanceId.token()
        Robolectric.buildService(MessagingService::class.java).create().get().onNewToken(token)
        signIn()
        val cache = activity.getSharedPreferences("com.iotglobal.stssecure.tokens", Context.MODE_PRIVATE)
        // Uses a longer wait than the default 10 s, because the service only retries after a few
        // seconds.
        waitUntil(15_000) { cache.getString("FCM_TOKEN_5", null) == token }
    }

    @Test
    fun showAPush() {
        val backend = Backend(server)
        val home = backend.accountId("Home")
        val device = backend.addDevice(home, "WP0001", "Atf.Wpir")
        // Built with raw calls under Home, because Backend's group helpers act on the first
        // account rather than on an account chosen by name.
        val group = backend.call("POST", "/api/v1/accounts/$home/groups/", JSONObject().put("name", "Front door")).getLong("id")
        backend.call("POST", "/api/v1/accounts/$home/groups/$group/devices/", JSONObject().put("device_id", device))
        signInForPushes()
        waitUntil { "Front door" in screen() }

        opened("WP0001")
        // deliver returns how many pushes it handed to the app; exactly one is expected for this
        // token.
        assertEquals(1, PushDelivery.deliver(server, ShadowFirebaseInstanceId.token()))
        waitUntil { notifications.isNotEmpty() }
        val shown = notifications.single()
        assertEquals("WP0001: open", shown.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(R.drawable.ic_notification, shown.smallIcon.resId)
        // The channel id is the account id as text, and the channel is named after the account.
        assertEquals("$home", shown.channelId)
        assertEquals("Home", activity.getSystemService(NotificationManager::class.java).getNotificationChannel("$home").name)
        // The groups list reloads and shows the new alert.
        waitUntil { activity.getString(R.string.group_list_alert) in screen() }
    }

    @Test
    fun openTheAppFromAPush() {
        // A second account, Work, for the owner, so the test can check that opening the push
        // switches the app to the push's account.
        val work = server.addAccount("Work", OWNER)
        val backend = signInForPushes()
        val device = backend.addDevice(work, "WP0002", "Atf.Wpir")
        opened("WP0002")
        PushDelivery.deliver(server, ShadowFirebaseInstanceId.token())
        waitUntil { notifications.isNotEmpty() }

        // Tapping the notification starts the app anew with the notification's intent.
        controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(notifications.single().contentIntent).savedIntent).setup()
        waitForDestination(R.id.device_history_fragment)
        assertEquals(device, arg("deviceId"))
        waitUntil { text(activity.accountName()) == "Work" }
    }

    @Test
    fun pushesOpenTheScreenForTheirKind() {
        val backend = signInForPushes()
        val home = backend.accountId("Home")
        val tracker = backend.addDevice(home, "351756000000001", "Atf.Tracker")
        val sensor = backend.addDevice(home, "WP0001", "Atf.Wpir")
        fun open(type: String, device: Long, deviceType: String, destination: Int) {
            val context = """{"account_id":$home,"message_category":"alert","message_type":"$type","device_id":$device,"group_id":0,"device_type":"$deviceType"}"""
            // newIntent passes the push payload to the running activity; its context names the
            // account, message type and device, and the message type decides the screen.
            controller.newIntent(Intent().putExtra("notification_data_string", """{"message":"m","context":$context}"""))
            waitUntil { currentDestination() == destination && arg("deviceId") == device }
        }
        // low_battery and offline both open device settings, while open opens device history,
        // whatever the device type.
        open("low_battery", tracker, "Atf.Tracker", R.id.device_settings_fragment)
        open("offline", sensor, "Atf.Wpir", R.id.device_settings_fragment)
        open("open", sensor, "Atf.Wpir", R.id.device_history_fragment)
    }
}
