package sts.cloud.secure.view.signin

import com.iotglobal.stssecure.R
import org.junit.Assert.assertEquals
import org.junit.Test
import sts.cloud.secure.AppTest

class SignInTest : AppTest() {

    @Test
    fun signInOpensGroups() {
        signIn()
        assertEquals(R.id.groups_fragment, currentDestination())
    }
}
