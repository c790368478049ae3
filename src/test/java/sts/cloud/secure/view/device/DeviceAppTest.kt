package sts.cloud.secure.view.device

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.iotglobal.stssecure.R
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.util.Base64
import org.json.JSONObject
import stubs.server.StubServer
import sts.cloud.secure.AppHost
import sts.cloud.secure.AppTest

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

    /** Taps the shown view with this text (or the clickable view holding it). */
    fun click(text: String) {
        AppHost.waitUntil { find(activity.window.decorView, text) != null }
        var view: View = find(activity.window.decorView, text)!!
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        AppHost.idle()
    }

    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** The fragment the navigation host shows. */
    fun <T : Fragment> shown(): T {
        @Suppress("UNCHECKED_CAST")
        return activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first() as T
    }

    /**
     * A pull on a refresh layout. Robolectric doesn't run the spinner animation at whose end
     * SwipeRefreshLayout calls its listener, so the pull calls the listener the screen set.
     */
    fun pullToRefresh(layout: SwipeRefreshLayout) {
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    fun snackbar(): String? = activity.window.decorView
        .findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
}

/** The stand-in backend through its HTTP API, signed in as [email]: the calls the app's add-device flow makes. */
class Backend(server: StubServer, email: String = AppTest.OWNER, password: String = AppTest.OWNER_PASSWORD) {
    private val http = HttpClient.newHttpClient()
    private val base = server.baseUrl()
    private val token = send("POST", "oauth/token", JSONObject(mapOf("username" to email, "password" to password, "grant_type" to "password")))
        .getString("access_token")
    val account = send("GET", "api/v1/users/" + JSONObject(String(Base64.getUrlDecoder().decode(token.split(".")[1])))
        .getString("sub").replace("|", "%7C")).getJSONArray("accounts").getJSONObject(0).getLong("id")

    /** Registers a stocked serial number (Atf.Magnetometer, Atf.Tracker) and puts it in a new group; returns their ids. */
    fun addDevice(serial: String, type: String, group: String): Pair<Long, Long> {
        val device = account("POST", "devices/", JSONObject(mapOf("serial_number" to serial, "device_type" to type))).getLong("id")
        val groupId = addGroup(group)
        account("POST", "groups/$groupId/devices/", JSONObject(mapOf("device_id" to device)))
        return device to groupId
    }

    fun addGroup(name: String): Long = account("POST", "groups/", JSONObject(mapOf("name" to name))).getLong("id")

    fun account(method: String, path: String, body: JSONObject? = null) = send(method, "api/v1/accounts/$account/$path", body)

    private fun send(method: String, path: String, body: JSONObject? = null): JSONObject {
        val request = HttpRequest.newBuilder(URI.create(base + path))
            .method(method, body?.let { HttpRequest.BodyPublishers.ofString(it.toString()) } ?: HttpRequest.BodyPublishers.noBody())
            .header("Content-Type", "application/json")
        if (path != "oauth/token") request.header("Authorization", "Bearer $token")
        val response = http.send(request.build(), HttpResponse.BodyHandlers.ofString())
        check(response.statusCode() < 300) { "$method $path: ${response.statusCode()} ${response.body()}" }
        return if (response.body().isEmpty()) JSONObject() else JSONObject(response.body())
    }
}
