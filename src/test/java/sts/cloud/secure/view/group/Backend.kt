package sts.cloud.secure.view.group

import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.util.Base64
import org.json.JSONArray
import org.json.JSONObject
import sts.cloud.secure.AppTest
import sts.cloud.secure.BuildConfig

/**
 * The stand-in backend's HTTP API, signed in as the seed owner: seeds what a job starts from and
 * reads what a job left behind.
 */
class Backend(email: String = AppTest.OWNER, password: String = AppTest.OWNER_PASSWORD) {
    private var token: String? = null
    private val account: Long

    init {
        val token = call("POST", "/oauth/token", JSONObject().put("username", email).put("password", password))!!
            .getString("access_token")
        this.token = token
        val subject = JSONObject(String(Base64.getUrlDecoder().decode(token.split(".")[1]))).getString("sub")
        account = call("GET", "/api/v1/users/" + java.net.URLEncoder.encode(subject, "UTF-8"))!!.getJSONArray("accounts").getJSONObject(0).getLong("id")
    }

    fun call(method: String, path: String, body: JSONObject? = null): JSONObject? {
        val uri = URI(BuildConfig.SERVER_URL.trimEnd('/') + path.replace("{account}", "/api/v1/accounts/$account"))
        val request = HttpRequest.newBuilder(uri).header("Content-Type", "application/json")
            .method(method, body?.let { HttpRequest.BodyPublishers.ofString(it.toString()) } ?: HttpRequest.BodyPublishers.noBody())
        token?.let { request.header("Authorization", "Bearer $it") }
        val response = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString())
        check(response.statusCode() < 300) { "$method $path: ${response.statusCode()} ${response.body()}" }
        return if (response.body().isBlank()) null else JSONObject(response.body())
    }

    /** A group holding new devices registered from the seed inventory (serial to device type). */
    fun group(name: String, vararg devices: Pair<String, String>): Long {
        val id = call("POST", "{account}/groups/", JSONObject().put("name", name))!!.getLong("id")
        devices.forEach { (serial, type) ->
            val device = call("POST", "{account}/devices/",
                JSONObject().put("serial_number", serial).put("device_type", type))!!.getLong("id")
            call("POST", "{account}/groups/$id/devices/", JSONObject().put("device_id", device))
        }
        return id
    }

    /** A routine with schedules given as (start, end, days), e.g. ("08:00", "12:00", "Mon,Tue"). */
    fun routine(name: String, vararg schedules: Triple<String, String, String>): Long =
        call("POST", "{account}/routines/", JSONObject().put("name", name).put("schedules", JSONArray(schedules.map {
            JSONObject().put("start_time", it.first).put("end_time", it.second)
                .put("days", JSONArray(it.third.split(","))).put("timezone", "UTC")
        })))!!.getLong("id")

    fun assign(groupId: Long, routineId: Long) {
        call("PATCH", "{account}/groups/$groupId/", JSONObject().put("routine", routineId))
    }

    fun groups(): JSONArray = call("GET", "{account}/groups/")!!.getJSONArray("results")

    fun routines(): JSONArray = call("GET", "{account}/routines/")!!.getJSONArray("results")

    fun routine(id: Long): JSONObject = call("GET", "{account}/routines/$id/")!!
}
