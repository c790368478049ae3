package sts.cloud.secure

import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.util.Base64
import org.json.JSONArray
import org.json.JSONObject
import stubs.server.StubServer

/**
 * The stand-in backend's HTTP API as a user's own client calls it, signed in as [email] with a
 * password grant: seeds what a job starts from and reads what a job left behind.
 */
class Backend(server: StubServer, email: String = AppTest.OWNER, password: String = AppTest.OWNER_PASSWORD) {
    private val http = HttpClient.newHttpClient()
    private val base = server.baseUrl().trimEnd('/')
    private val token = call("POST", "/oauth/token",
        JSONObject(mapOf("username" to email, "password" to password, "grant_type" to "password"))).getString("access_token")
    private val userPath = "/api/v1/users/" +
        URLEncoder.encode(JSONObject(String(Base64.getUrlDecoder().decode(token.split(".")[1]))).getString("sub"), "UTF-8")
    val user: JSONObject = call("GET", userPath)
    val userId get() = user.getLong("id")

    /** The user's first account, the one [account] calls and the seeding helpers act on. */
    val account = user.getJSONArray("accounts").getJSONObject(0).getLong("id")

    fun accountId(name: String): Long = accounts().first { it.optString("name") == name }.getLong("id")

    fun accounts(): List<JSONObject> = call("GET", userPath).getJSONArray("accounts").objects()

    fun memberships(accountId: Long): List<JSONObject> =
        call("GET", "/api/v1/accounts/$accountId/memberships/").getJSONArray("results").objects()

    fun settings(accountId: Long): JSONObject? =
        runCatching { call("GET", "/api/v1/accounts/$accountId/users/$userId/unified-notifications/") }.getOrNull()

    /** Registers a device with a serial number from the inventory; returns its id. */
    fun addDevice(accountId: Long, serial: String, type: String): Long =
        call("POST", "/api/v1/accounts/$accountId/devices/", JSONObject(mapOf("serial_number" to serial, "device_type" to type)))
            .getLong("id")

    /** Registers a stocked serial number (Atf.Magnetometer, Atf.Tracker) and puts it in a new group; returns their ids. */
    fun addDevice(serial: String, type: String, group: String): Pair<Long, Long> {
        val device = addDevice(account, serial, type)
        val groupId = addGroup(group)
        account("POST", "groups/$groupId/devices/", JSONObject(mapOf("device_id" to device)))
        return device to groupId
    }

    /** A group holding new devices registered from the seed inventory (serial to device type). */
    fun addGroup(name: String, vararg devices: Pair<String, String>): Long {
        val id = account("POST", "groups/", JSONObject().put("name", name)).getLong("id")
        devices.forEach { (serial, type) ->
            account("POST", "groups/$id/devices/", JSONObject().put("device_id", addDevice(account, serial, type)))
        }
        return id
    }

    /** A routine with schedules given as (start, end, days), e.g. ("08:00", "12:00", "Mon,Tue"). */
    fun routine(name: String, vararg schedules: Triple<String, String, String>): Long =
        account("POST", "routines/", JSONObject().put("name", name).put("schedules", JSONArray(schedules.map {
            JSONObject().put("start_time", it.first).put("end_time", it.second)
                .put("days", JSONArray(it.third.split(","))).put("timezone", "UTC")
        }))).getLong("id")

    fun assign(groupId: Long, routineId: Long) {
        account("PATCH", "groups/$groupId/", JSONObject().put("routine", routineId))
    }

    fun groups(): JSONArray = account("GET", "groups/").getJSONArray("results")

    fun routines(): JSONArray = account("GET", "routines/").getJSONArray("results")

    fun routine(id: Long): JSONObject = account("GET", "routines/$id/")

    /** Calls [path] under the first account. */
    fun account(method: String, path: String, body: JSONObject? = null) = call(method, "/api/v1/accounts/$account/$path", body)

    /** Calls [path] with the user's token; an answer without a body reads as an empty object. */
    fun call(method: String, path: String, body: JSONObject? = null): JSONObject {
        val request = HttpRequest.newBuilder(URI.create(base + path))
            .method(method, body?.let { HttpRequest.BodyPublishers.ofString(it.toString()) } ?: HttpRequest.BodyPublishers.noBody())
            .header("Content-Type", "application/json")
        if (path != "/oauth/token") request.header("Authorization", "Bearer $token")
        val response = http.send(request.build(), HttpResponse.BodyHandlers.ofString())
        check(response.statusCode() < 300) { "$method $path: ${response.statusCode()} ${response.body()}" }
        return if (response.body().isBlank()) JSONObject() else JSONObject(response.body())
    }

    private fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }
}
