/*
 * Checks a tracker's location screens. The Current tab shows the newest location as a map marker
 * with a safe-zone circle, an info window and a map intent. The History tab groups locations by
 * day and opens a tapped one in a map app. A tapped tracker notification opens the location screen
 * on its History tab. Map drawing is read from ShadowMapView, and icons are compared bitmap to
 * bitmap.
 */
package sts.cloud.secure.view.device.location

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.google.android.gms.maps.model.LatLng
import com.iotglobal.stssecure.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import sts.cloud.secure.click
import sts.cloud.secure.shown
import stubs.host.ShadowMapView
import sts.cloud.secure.AppHost
import sts.cloud.secure.databinding.ItemLocationBinding
import sts.cloud.secure.view.device.DeviceAppTest
import sts.cloud.secure.view.util.vectorToBitmap

class DeviceLocationTest : DeviceAppTest() {

    private val serial = "351756000000001"

    @Test
    fun trackerShowsItsLocationOnTheMapAndItsHistory() {
        val (device, _) = backend.addDevice(serial, "Atf.Tracker", "Cars")
        // Sets the safe zone on the server: centre 51.5, -0.1 and radius 200 meters, which the
        // circle must match.
        backend.account("PATCH", "devices/$device/configuration/", JSONObject(mapOf(
            "geofence_center_latitude" to 51.5, "geofence_center_longitude" to -0.1, "geofence_radius_meters" to 200)))
        server.report(serial, mapOf("location" to mapOf("lat" to 51.5, "long" to -0.1, "addressString" to "1 High Street")))
        // This second report, at 51.6, -0.2, is the newest location and carries a location event.
        server.report(serial, mapOf("location" to mapOf("lat" to 51.6, "long" to -0.2, "addressString" to "2 Far Road"), "events" to listOf("location")))
        openDevice("Cars", serial, R.id.device_location_fragment)

        // Current location: the newest location as an alert marker inside the safe zone's circle.
        val host = shown<DeviceLocationFragment>()
        val current = host.childFragmentManager.fragments.filterIsInstance<CurrentLocationFragment>().single()
        val map = Shadow.extract<ShadowMapView>(current.binding.mapView).drawing()
        AppHost.waitUntil { map.shownMarkers().size == 1 && map.shownCircles().size == 1 }
        val marker = map.shownMarkers().single()
        assertEquals(LatLng(51.6, -0.2), marker.options.position)
        // The marker's icon must match the alert drawable and must not match the plain marker
        // drawable.
        assertTrue(marker.icon().sameAs(bitmap(R.drawable.ic_map_marker_alert)))
        assertFalse(marker.icon().sameAs(bitmap(R.drawable.ic_map_marker)))
        val circle = map.shownCircles().single()
        assertEquals(LatLng(51.5, -0.1) to 200.0, circle.options.center to circle.options.radius)
        // The circle is filled with the alert colour of the safe zone.
        assertEquals(activity.getColor(R.color.tracker_safe_zone_alert), circle.fillColor)
        assertTrue(marker.infoWindowShown)
        val window = map.infoWindow(marker)!!
        assertEquals("2 Far Road", window.findViewById<TextView>(R.id.address).text.toString())
        assertEquals(View.VISIBLE, window.findViewById<View>(R.id.alert_banner_container).visibility)
        assertTrue(screen().containsAll(listOf("Location", "History", "Last known location", "2 Far Road")))
        click("Show on map")
        assertEquals("geo:51.6,-0.2?q=51.6,-0.2(2 Far Road)", shadowOf(activity).nextStartedActivity.dataString)

        // History: by day, newest first; tapping a location opens it in a map app.
        host.binding.tabLayout.getTabAt(DeviceLocationType.History.ordinal)!!.view.performClick()
        val history = host.childFragmentManager.fragments.filterIsInstance<LocationHistoryFragment>().single()
        // Three rows are expected: one day header and the two reported locations.
        AppHost.waitUntil { history.binding.historyList.adapter?.itemCount == 3 }
        AppHost.idle()
        // Only the rows the RecyclerView has attached as children are searched.
        val rows = history.binding.historyList.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        val row = rows.single { AppHost.screen(it).contains("1 High Street") }
        DataBindingUtil.getBinding<ItemLocationBinding>(row)!!.showOnMapText.performClick()
        AppHost.idle()
        val opened = shadowOf(activity).nextStartedActivity
        // Tapping a row's show-on-map text opens the older location, 51.5, -0.1, with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW to "geo:51.5,-0.1?q=51.5,-0.1(1 High Street)", opened.action to opened.dataString)

        shadowOf(activity).clickMenuItem(R.id.action_status)
        waitForDestination(R.id.device_settings_fragment)
    }

    @Test
    fun trackerNotificationOpensTheLocationFeed() {
        val (device, group) = backend.addDevice(serial, "Atf.Tracker", "Cars")
        signIn()
        // A location alert payload for this tracker, carrying the ids that addDevice returned.
        val context = mapOf("account_id" to backend.account, "message_category" to "alert", "message_type" to "location",
            "device_id" to device, "group_id" to group, "device_type" to "Atf.Tracker")
        // Delivers the payload in the notification_data_string extra of a new intent, as a tapped
        // notification would.
        controller.newIntent(Intent(activity, activity.javaClass)
            .putExtra("notification_data_string", JSONObject(mapOf("message" to serial, "context" to context)).toString()))
        waitForDestination(R.id.device_location_fragment)
        AppHost.idle()
        // The location screen opens on the History tab.
        assertEquals(DeviceLocationType.History.ordinal, shown<DeviceLocationFragment>().binding.viewPager.currentItem)
    }

    /**
     * Renders a vector drawable to a bitmap in the form that ShadowMapView compares.
     */
    private fun bitmap(id: Int) = ShadowMapView.bitmapOf(activity.vectorToBitmap(id))
}
