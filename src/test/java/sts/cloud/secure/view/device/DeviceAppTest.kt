package sts.cloud.secure.view.device

import com.iotglobal.stssecure.R
import sts.cloud.secure.AppTest
import sts.cloud.secure.Backend
import sts.cloud.secure.click

/** Device screens' tests: devices seeded on the stand-in server, then opened from the groups screen. */
abstract class DeviceAppTest : AppTest() {

    val backend by lazy { Backend(server) }

    /** Signs in, then taps the group and the device, as a user would. */
    fun openDevice(group: String, device: String, destination: Int, email: String = OWNER, password: String = OWNER_PASSWORD) {
        signIn(email, password)
        click(group)
        waitForDestination(R.id.group_devices_fragment)
        click(device)
        waitForDestination(destination)
    }
}
