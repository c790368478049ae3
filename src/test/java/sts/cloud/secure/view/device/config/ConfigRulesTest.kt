/*
 * Checks the wizard state machines and the value formatting on their own. Each walk follows next()
 * or nextState() from the first state until a state returns itself, and compares the path with the
 * declared order.
 */
package sts.cloud.secure.view.device.config

import org.junit.Assert.assertEquals
import org.junit.Test
import sts.cloud.secure.data.model.ConfigMessage
import sts.cloud.secure.view.device.config.tracker.ConfigTrackerFlowType
import sts.cloud.secure.view.device.config.tracker.ConfigTrackerState
import sts.cloud.secure.view.device.config.tracker.GeofenceRadiusModel
import sts.cloud.secure.view.device.config.tracker.HeartbeatPeriodModel

class ConfigRulesTest {

    @Test
    fun wizardStepsFollowEachOther() {
        // takeIf turns a state that returns itself into null, which ends the sequence. So the walk
        // stops at the terminal state and must equal the list states.
        val walked = generateSequence(ConfigState.Start as ConfigState) { it.next().takeIf { next -> next != it } }.toList()
        assertEquals(states, walked)
        assertEquals(ConfigState.Listening(ConfigMessage.OPEN_COMPLETE), ConfigState.Listening(ConfigMessage.OPEN_START).next())
        // From Error, the door-sensor wizard starts over at Start.
        assertEquals(ConfigState.Start, ConfigState.Error.next())

        for (flow in ConfigTrackerFlowType.values()) {
            // Each tracker flow must walk its own chronology from the first entry to the last.
            val chronology = generateSequence(flow.chronology.first()) { it.nextState(flow).takeIf { next -> next != it } }.toList()
            assertEquals(flow.chronology, chronology)
        }
        // In the Reconfigure flow, setting the heartbeat leads straight to Reconfigured.
        assertEquals(ConfigTrackerState.Reconfigured, ConfigTrackerState.SetHeartbeat.nextState(ConfigTrackerFlowType.Reconfigure))
    }

    @Test
    fun periodsAndRadiusesAsShown() {
        // Minutes turn into units and plurals: 1 gives "1 minute", 60 gives "1 hour", and 1440
        // gives "24 hours".
        assertEquals(listOf("1 minute", "15 minutes", "1 hour", "4 hours", "24 hours"),
            listOf(1, 15, 60, 240, 1440).map { HeartbeatPeriodModel(it).formatDuration() })
        // 1000 meters and more are shown in km: 2500 gives "2.5 kms".
        assertEquals(listOf("1 meter", "500 meters", "1 km", "2.5 kms", "5 kms"),
            listOf(1, 500, 1000, 2500, 5000).map { GeofenceRadiusModel(it).formatDistance() })
    }
}
