/*
 * Covers the association step that follows naming. It creates a new group and then either creates
 * or picks a routine, picks an existing group, and backs out of an unfinished group. Results are
 * read back through the app's own services with blocking calls, so the assertions see server state
 * rather than screen text.
 */
package sts.cloud.secure.view.setup

import androidx.appcompat.app.AlertDialog
import com.iotglobal.stssecure.R
import org.junit.Assert.assertEquals
import org.junit.Test
import sts.cloud.secure.AppHost
import sts.cloud.secure.AppTest
import sts.cloud.secure.dialog
import sts.cloud.secure.service.GroupService
import sts.cloud.secure.service.RoutineService
import sts.cloud.secure.texts

class GroupSetupTest : AppTest() {

    /**
     * single throws, failing the test, when no group or several groups share the name, so a
     * duplicate made by a repeated step is caught.
     */
    private fun group(name: String) = service<GroupService>().forceGetAll().blockingGet().single { it.name == name }

    private fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        // Idling lets the navigation and any work queued by the back press run before the next
        // step looks at the screen.
        AppHost.idle()
    }

    @Test
    fun createGroupThenCreateRoutine() {
        signIn()
        addDevice(1, "00A1B2C3D4E501", "Front door")
        pick("Create a New Group +")
        name("Office")
        pick("Create a New Routine +")
        name("Weekdays")
        waitForDestination(R.id.routine_fragment)
        val routine = service<RoutineService>().forceGetAll().blockingGet().single { it.name == "Weekdays" }
        assertEquals(1, group("Office").deviceCount)
        assertEquals(routine.id, group("Office").routineId)
    }

    @Test
    fun createGroupThenPickRoutine() {
        signIn()
        val nights = service<RoutineService>().createRoutine("Nights").blockingGet()
        addDevice(1, "00A1B2C3D4E501", "Front door")
        pick("Create a New Group +")
        name("Office")
        pick("Nights")
        // Picking an existing routine ends the set-up on the groups list, unlike creating one,
        // which opens the routine screen.
        waitForDestination(R.id.groups_fragment)
        assertEquals(nights.id, group("Office").routineId)
    }

    @Test
    fun pickGroup() {
        signIn()
        service<GroupService>().createNewGroup("Warehouse").blockingGet()
        addDevice(0, "WP0001", "Gate")
        pick("Warehouse")
        waitForDestination(R.id.groups_fragment)
        assertEquals(1, group("Warehouse").deviceCount)
    }

    @Test
    fun leavingAnUnfinishedGroupSetup() {
        signIn()
        addDevice(1, "00A1B2C3D4E501", "Front door")
        pick("Create a New Group +")
        name("Office")
        waitForDestination(R.id.association_fragment)
        // Back from the routine step undoes the group it made.
        back()
        waitForDestination(R.id.naming_fragment)
        // The group's removal is awaited by polling rather than checked once.
        AppHost.waitUntil { service<GroupService>().forceGetAll().blockingGet().isEmpty() }
        back()
        waitForDestination(R.id.association_fragment)
        back()
        // A back press here asks whether to abandon the group step, and agreeing returns to
        // naming.
        assertEquals(activity.getString(R.string.association_group_abandon_title), dialog().texts().first())
        answer(AlertDialog.BUTTON_POSITIVE)
        waitForDestination(R.id.naming_fragment)
    }
}
