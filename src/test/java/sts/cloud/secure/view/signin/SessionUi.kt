package sts.cloud.secure.view.signin

import android.content.DialogInterface
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationView
import com.iotglobal.stssecure.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import sts.cloud.secure.AppHost
import sts.cloud.secure.view.MainActivity

/** What the sign-in, member and push tests do on the screen: dialogs, the drawer, the shown fragment. */
object SessionUi {

    /** The dialog shown last, once it is showing (and has the title, if one is given). */
    fun dialog(titleId: Int? = null): AlertDialog {
        fun latest() = ShadowDialog.getLatestDialog() as AlertDialog?
        AppHost.waitUntil {
            latest()?.isShowing == true && (titleId == null || latest()!!.title() == latest()!!.context.getString(titleId))
        }
        return latest()!!
    }

    fun AlertDialog.press(which: Int) {
        getButton(which).performClick()
        AppHost.idle()
    }

    fun AlertDialog.title(): String? = findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()

    fun MainActivity.drawer(itemId: Int) {
        findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(itemId, 0)
        AppHost.idle()
    }

    fun MainActivity.accountName(): TextView =
        findViewById<NavigationView>(R.id.navigation_view).getHeaderView(0).findViewById(R.id.account_name)

    /** Picks another account through the drawer header's account name, as a user does. */
    fun MainActivity.switchAccount(from: String, to: String) {
        AppHost.waitUntil { accountName().text.toString() == from }
        accountName().performClick()
        val choose = dialog(R.string.choose_account_title)
        val list = choose.listView
        val index = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == to }
        list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
        choose.press(DialogInterface.BUTTON_POSITIVE)
        AppHost.waitUntil { accountName().text.toString() == to }
    }

    /** Clicks the row (or other clickable view) that shows [text]. */
    fun View.clickOn(text: String) {
        var view: View = tree().filterIsInstance<TextView>().first { it.text.toString() == text }
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        AppHost.idle()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> MainActivity.shown(): T =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as T

    inline fun <reified T : View> View.all(): List<T> = tree().filterIsInstance<T>()

    fun View.tree(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tree() } } ?: emptyList())
}

/** The stand-in backend as a user's own client would call it: signed in with a password grant. */
class StubBackend(server: StubServer, email: String, password: String) {
    private val base = server.baseUrl().trimEnd('/')
    private val client = OkHttpClient()
    private val token: String = JSONObject(
        call("POST", "/oauth/token", JSONObject(mapOf("username" to email, "password" to password)).toString())
    ).getString("access_token")
    val user: JSONObject = JSONObject(call("GET", "/api/v1/users/" + subject(token)))
    val userId get() = user.getLong("id")

    fun accountId(name: String): Long = accounts().first { it.optString("name") == name }.getLong("id")

    fun accounts(): List<JSONObject> = JSONObject(call("GET", "/api/v1/users/" + subject(token))).getJSONArray("accounts").objects()

    fun memberships(accountId: Long): List<JSONObject> =
        JSONObject(call("GET", "/api/v1/accounts/$accountId/memberships/")).getJSONArray("results").objects()

    fun settings(accountId: Long): JSONObject? =
        runCatching { JSONObject(call("GET", "/api/v1/accounts/$accountId/users/$userId/unified-notifications/")) }.getOrNull()

    /** Registers a device with a serial number from the inventory; returns its id. */
    fun addDevice(accountId: Long, serial: String, type: String): Long = JSONObject(
        call("POST", "/api/v1/accounts/$accountId/devices/", """{"serial_number":"$serial","device_type":"$type"}""")
    ).getLong("id")

    fun call(method: String, path: String, body: String? = null): String {
        val request = Request.Builder().url(base + path)
            .method(method, body?.toRequestBody("application/json".toMediaType()))
        if (path != "/oauth/token") request.header("Authorization", "Bearer $token")
        client.newCall(request.build()).execute().use {
            val text = it.body!!.string()
            if (!it.isSuccessful) throw IllegalStateException("${it.code} $text")
            return text
        }
    }

    private fun subject(jwt: String) =
        JSONObject(String(Base64.decode(jwt.split(".")[1], Base64.URL_SAFE or Base64.NO_PADDING))).getString("sub")

    private fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }
}
