package sts.cloud.secure

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: the stand-in server, then the app from its manifest under
 * Robolectric; prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val server = AppHost.startServer()
        try {
            val activity = AppHost.launch().get()
            println("Server: ${server.baseUrl()}")
            println("First screen:")
            AppHost.screen(activity.window.decorView).forEach { println("  $it") }
        } finally {
            server.stop()
        }
    }
}
