package sts.cloud.secure

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import java.net.URI
import java.nio.file.Paths
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer
import sts.cloud.secure.view.MainActivity

/**
 * The host's part, for the start command and the tests: the stand-in server on the port the app's
 * settings name, the app started from its manifest under Robolectric as a phone would start it, and
 * the main looper run while the app's background calls are answered.
 */
object AppHost {

    fun startServer(): StubServer = StubServer.start(URI(BuildConfig.SERVER_URL).port, Paths.get("stubs/seed.json"))

    fun launch(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    /** Runs the main looper until [condition] holds; fails after [timeoutMs]. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting")
            Thread.sleep(20)
        }
    }

    /**
     * Moves the clock past a long snackbar's time and its exit. The host's clock moves only with
     * frames, and each test starts it again, so a shown snackbar can stay current; the next one,
     * queued behind it only by a weak reference, could be collected before it shows.
     */
    fun dismissSnackbar() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))

    /** Runs the main looper for a while, so that answers already on their way arrive. */
    fun idle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /** Runs [action]; an exception it leaves uncaught on the main thread, which ends the app on a phone, fails the test. */
    fun withoutCrash(action: () -> Unit) {
        var crash: Throwable? = null
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        try {
            action()
            idle()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
        crash?.let { throw it }
    }

    /** What a user sees on the screen: the text, hints and buttons of the shown views, in order. */
    fun screen(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val own = when (view) {
            is TextInputLayout -> listOfNotNull(view.hint?.let { "field: $it" })
            is EditText -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() }?.let { "input: $it" })
            is Button -> listOf("button: ${view.text}")
            is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            else -> emptyList()
        }
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { screen(group.getChildAt(it)) } }
        return own + children.orEmpty()
    }
}
