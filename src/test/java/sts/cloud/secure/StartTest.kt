/*
 * Checks that the app, started fresh against the seeded stub server, opens on the sign-in screen
 * with its fields and buttons.
 */
package sts.cloud.secure

import com.iotglobal.stssecure.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun startShowsTheSignInForm() {
        launch()
        assertEquals(R.id.login_fragment, currentDestination())
        assertTrue(screen().containsAll(listOf("field: Email", "field: Password", "button: Sign in", "Forgot password?", "button: Create account")))
    }
}
