/*
 * Tests the registration and naming view models directly, without screens, by giving them
 * dynamic-proxy services that log each call and always answer the same device. The S1000 serial
 * rules are judged by which serial reached the service. The name rules are judged by the view
 * model's error text and the recorded rename call.
 */
package sts.cloud.secure.view.setup

import android.os.Looper
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import sts.cloud.secure.AppTest
import sts.cloud.secure.data.model.Device
import sts.cloud.secure.data.model.DeviceType
import sts.cloud.secure.service.DeviceService
import sts.cloud.secure.service.GroupService
import sts.cloud.secure.service.RoutineService
import sts.cloud.secure.view.setup.naming.NamingViewModel
import sts.cloud.secure.view.setup.register.DeviceRegistrationViewModel

class SetupRulesTest : AppTest() {
    /** Every call the view models make on [T] lands in [calls]; each answers a device. */
    private val calls = mutableListOf<String>()

    /**
     * Any interface works because the handler ignores which method was called. The returned Single
     * suits calls that expect a device. args is null for methods without parameters, which the
     * template prints as "null".
     */
    private inline fun <reified T> fake(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
        calls += "${method.name} ${args?.joinToString()}"
        Single.just(Device(1, null, DeviceType.S1000.rawValue, "name"))
    } as T

    /** Registers [typed]; the serial that reached createDevice, or null if the invalid-serial dialog came instead. */
    private fun register(type: DeviceType, typed: String): String? {
        calls.clear()
        val viewModel = DeviceRegistrationViewModel(fake(), type)
        viewModel.serial.value = typed
        viewModel.connect()
        // Idling the paused main looper runs whatever the view model queued there before the
        // recorded calls are read.
        shadowOf(Looper.getMainLooper()).idle()
        // A recorded "createDevice X, Y" yields X, and cutting at the last ", " keeps X whole.
        // singleOrNull also gives null when several calls were made. The also-check ties the two
        // outcomes together: a missing call must coincide with a dialog, and a call with no
        // dialog.
        return calls.singleOrNull()?.removePrefix("createDevice ")?.substringBeforeLast(", ")
            .also { assertEquals(it == null, viewModel.dialogData.value != null) }
    }

    @Test
    fun s1000SerialPatterns() {
        // Six letters or digits, fourteen hex digits, fifteen digits; trimmed and upper-cased.
        assertEquals("WP0002", register(DeviceType.S1000, " wp0002 "))
        assertEquals("00A1B2C3D4E5F6", register(DeviceType.S1000, "00a1b2c3d4e5f6"))
        assertEquals("351756000000009", register(DeviceType.S1000, "351756000000009"))
        for (bad in listOf("WP0", "WP00021", "WP-001", "00A1B2C3D4E5G6", "3517560000000X", "3517560000000091")) {
            assertEquals(bad, null, register(DeviceType.S1000, bad))
        }
        // Other types go to the server as typed.
        assertEquals(" ab ", register(DeviceType.Magnetometer, " ab "))
        assertEquals("WP0", register(DeviceType.Tracker, "WP0"))
    }

    @Test
    fun namesAreOneTo255NonBlankCharacters() {
        fun submit(name: String): String? {
            calls.clear()
            val viewModel = NamingViewModel(fake<DeviceService>(), fake<GroupService>(), fake<RoutineService>(),
                SetupStep.DeviceSetup(DeviceType.S1000, 1))
            viewModel.nameInput.value = name
            viewModel.submit()
            shadowOf(Looper.getMainLooper()).idle()
            return viewModel.error.value
        }
        assertEquals("Name cannot be empty", submit("   "))
        assertEquals("Name must be at least 1 character, but not more than 255", submit("x".repeat(256)))
        assertEquals(null, submit("x".repeat(255)))
        // Only the 255-character name reached the service, so neither refused name called rename.
        // The 1 matches the value given to the SetupStep.
        assertEquals(listOf("rename 1, ${"x".repeat(255)}"), calls)
    }
}
