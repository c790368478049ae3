/*
 * Checks two device-screen rules with no screens shown: how groupByDate splits timed entries into
 * day headers and items, and which of the reset, configure and reconfigure flags
 * DeviceSettingsViewModel sets. The date test changes Joda's global default zone because grouping
 * follows the local day, and puts the zone back in a finally. The flags test builds the view model
 * on reflective fakes that answer only the calls it needs, loads the device, lets pending work
 * run, then reads the three LiveData values.
 */
package sts.cloud.secure.view.device

import androidx.lifecycle.LiveData
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import sts.cloud.secure.AppHost
import sts.cloud.secure.data.model.Account
import sts.cloud.secure.data.model.Device
import sts.cloud.secure.data.model.Status
import sts.cloud.secure.view.device.settings.DeviceSettingsViewModel

@RunWith(RobolectricTestRunner::class)
class DeviceRulesTest {

    @After
    fun stopApp() {
        // Ends the Koin context after each test so none is left over for the next test in the same
        // process.
        stopKoin()
    }

    @Test
    fun historyIsGroupedByLocalDayNewestFirst() {
        // Worked case: late is 23:30 UTC on 2 March and early is 00:30 UTC on 3 March, so in UTC
        // they fall on different days. Two hours east, late becomes 01:30 on 3 March.
        val late = DateTime("2024-03-02T23:30Z")
        val early = DateTime("2024-03-03T00:30Z")
        val noon = DateTime("2024-03-03T12:00Z")
        val zone = DateTimeZone.getDefault()
        // The default zone is global to the process, so the finally restores it even when an
        // assertion fails.
        try {
            DateTimeZone.setDefault(DateTimeZone.UTC)
            val days = groupByDate(listOf("late" to late, "noon" to noon, "early" to early))
            // The input order (late, noon, early) is mixed, so the expected list shows sorting by
            // time. Each day's header comes before that day's entries, the newest day is first,
            // and noon comes before early within a day.
            assertEquals(listOf("2024-03-03", "noon", "early", "2024-03-02", "late"), days.map(::describe))
            // Two hours east, the late entry falls on the next day.
            DateTimeZone.setDefault(DateTimeZone.forOffsetHours(2))
            assertEquals(listOf("2024-03-03", "noon", "early", "late"), groupByDate(listOf("late" to late, "noon" to noon, "early" to early)).map(::describe))
            // An empty input gives no headers at all.
            assertEquals(emptyList<HistoryItem<String>>(), groupByDate(emptyList<Pair<String, DateTime>>()))
        } finally {
            DateTimeZone.setDefault(zone)
        }
    }

    /**
     * Turns each entry into a string that can be compared: a header becomes its date in the
     * default zone set at that moment, and an item becomes its label.
     */
    private fun describe(item: HistoryItem<String>) = when (item) {
        is HistoryItem.Header -> item.time.toLocalDate().toString()
        is HistoryItem.Item -> item.item
    }

    @Test
    fun resetAndConfigureFollowTypeConfigurationAndRole() {
        // type, configured (null: never reported), role -> can reset, can configure, can reconfigure
        val cases = listOf(
            Triple("Atf.Magnetometer", true, "Owner") to listOf(true, false, false),
            Triple("Atf.Magnetometer", true, "Member") to listOf(false, false, false),
            Triple("Atf.Magnetometer", false, "Owner") to listOf(false, true, false),
            Triple("Atf.Magnetometer", null, "Owner") to listOf(false, true, false),
            Triple("Atf.Tracker", true, "Owner") to listOf(false, true, true),
            Triple("Atf.Tracker", false, "Member") to listOf(false, false, false))
        // In the table, only an Owner of a configured magnetometer may reset it. A magnetometer
        // that reports not configured, or has never reported, may be configured. An Owner may
        // configure and reconfigure a tracker even when it is configured. A Member gets none of
        // the three.
        for ((case, expected) in cases) {
            val (type, configured, role) = case
            // A null configured value gives a device with no status, and the expected flags treat
            // that case like false.
            val status = configured?.let { Status(DateTime.now(), listOf(mapOf("key" to "configured", "value" to it)), null, 100) }
            val viewModel = DeviceSettingsViewModel(
                fake { if (it == "getCurrentAccount") Single.just(Account(1, "Home", role)) else null },
                fake { if (it == "device") Single.just(Device(7, "S1", type, null, status)) else null },
                fake { if (it == "forceGetAll") Single.just(emptyList<Any>()) else null },
                7, 1)
            val flags = listOf(viewModel.canReset, viewModel.canConfigure, viewModel.canReconfigure)
            // Observing forever keeps each LiveData active, so values derived while observed are
            // set before getValue is read.
            flags.forEach { it.observeForever {} }
            viewModel.loadDevice()
            AppHost.idle(100)
            // The case triple is the failure message, so a failing row names itself.
            assertEquals(case.toString(), expected, flags.map(LiveData<Boolean>::getValue))
        }
    }

    /**
     * Builds an implementation of interface T whose every method ignores its arguments and returns
     * answer(method name). Proxy needs T to be an interface.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T
}
