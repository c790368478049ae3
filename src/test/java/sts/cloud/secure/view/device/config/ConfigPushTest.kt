/*
 * Drives the door-sensor configuration wizard with a push message instead of its device poll, and
 * checks that a configuration push of an unknown kind leaves the app where it is. The first test
 * signs in, registers the push token, and steps the wizard with its primary button to the
 * listening step. It then has the server record a stage and deliver the push, and expects the
 * wizard to advance with no notification posted.
 */
package sts.cloud.secure.view.device.config

import android.app.NotificationManager
import android.content.Context
import com.iotglobal.stssecure.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import sts.cloud.secure.shown
import stubs.host.PushDelivery
import stubs.host.ShadowFirebaseInstanceId
import sts.cloud.secure.AppHost
import sts.cloud.secure.AppTest
import sts.cloud.secure.Backend
import sts.cloud.secure.data.model.ConfigMessage
import sts.cloud.secure.service.notification.SubscriptionService
import sts.cloud.secure.view.setup.openWizard
import sts.cloud.secure.view.setup.service

class ConfigPushTest : AppTest() {

    /**
     * Registers the app's push token through the app's subscription service. The app does this
     * itself after sign-in once Firebase's instance id hands it the token (the push jobs' part).
     */
    private fun subscribePushToken() {
        var subscribed = false
        // Any error from the registration is rethrown inside the subscriber. Success sets the flag
        // that the next line waits on.
        service<SubscriptionService>().register(ShadowFirebaseInstanceId.token()).subscribe({ subscribed = true }, { throw it })
        AppHost.waitUntil { subscribed }
    }

    @Test
    fun configurationPushMovesTheWizardOn() {
        signIn()
        subscribePushToken()
        openWizard(1, "00A1B2C3D4E501")
        // The three presses take the wizard from Start through DeviceInstruction and
        // MagnetInstruction to listening for CLOSED_START.
        for (state in listOf(ConfigState.Start, ConfigState.DeviceInstruction, ConfigState.MagnetInstruction)) {
            AppHost.waitUntil { shown<ConfigFragment>().viewModel.state == state }
            shown<ConfigFragment>().binding.primaryButton.performClick()
        }
        AppHost.waitUntil { shown<ConfigFragment>().viewModel.state == ConfigState.Listening(ConfigMessage.CLOSED_START) }

        server.report("00A1B2C3D4E501", mapOf("configuration_stage" to "position_1_config_start"))
        // Expects one delivery, for the single token registered above.
        assertEquals(1, PushDelivery.deliver(server, ShadowFirebaseInstanceId.token()))
        // Sooner than the wizard's first poll (30 s), and not shown as a notification.
        AppHost.waitUntil { shown<ConfigFragment>().viewModel.state == ConfigState.Listening(ConfigMessage.CLOSED_COMPLETE) }
        val notifications = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }

    @Test
    fun aConfigurationPushOfAnUnknownKindIsIgnored() {
        signIn()
        val home = Backend(server).accountId("Home")
        // A config message whose message_type is not a known stage. The app is expected to stay on
        // the groups screen.
        PushDelivery.deliver(mapOf("default" to """{"message":"m","context":{"account_id":$home,"message_category":"config","message_type":"position_9_config_start","device_id":1}}"""))
        AppHost.idle()
        assertEquals(R.id.groups_fragment, currentDestination())
    }
}
