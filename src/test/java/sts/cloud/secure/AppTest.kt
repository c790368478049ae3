package sts.cloud.secure

import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.navigation.findNavController
import com.iotglobal.stssecure.R
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer
import sts.cloud.secure.view.MainActivity
import sts.cloud.secure.view.signin.LoginFragment

/**
 * Base of the job tests: a fresh stand-in server from the seed per test, and the app started the
 * way the start command starts it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: StubServer
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()
    var lastSnackbar: TextView? = null

    @Before
    fun startServer() {
        server = AppHost.startServer()
    }

    @After
    fun stopAll() {
        // No snackbar stays current into the next test.
        AppHost.dismissSnackbar()
        server.stop()
        // Each test's application starts Koin again.
        stopKoin()
    }

    fun launch(): MainActivity {
        controller = AppHost.launch()
        recordSnackbars()
        return activity
    }

    fun <T : View> view(@IdRes id: Int): T = activity.findViewById(id)

    fun currentDestination() = activity.findNavController(R.id.nav_fragment).currentDestination?.id

    fun waitForDestination(@IdRes id: Int) = AppHost.waitUntil { currentDestination() == id }

    fun screen(): List<String> = AppHost.screen(activity.window.decorView)

    fun text(view: TextView) = view.text.toString()

    /** Signs in through the sign-in screen as a user would. */
    fun signIn(email: String = OWNER, password: String = OWNER_PASSWORD) {
        launch()
        val binding = shown<LoginFragment>().binding
        binding.emailInput.setText(email)
        binding.passwordInput.setText(password)
        binding.loginButton.performClick()
        waitForDestination(R.id.groups_fragment)
    }

    companion object {
        const val OWNER = "owner@example.com"
        const val OWNER_PASSWORD = "Owner-pass1"
    }
}
