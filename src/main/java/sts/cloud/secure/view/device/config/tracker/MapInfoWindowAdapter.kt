/*
 * Supplies a custom Google Maps info window for one location. Each time the map asks for a window,
 * the adapter inflates a fresh layout. It fills the layout from the Location and the alert flag
 * given at construction, so every marker on that map shows the same content. Because getInfoWindow
 * returns a view, the map uses it as the whole window instead of its default frame.
 */
package sts.cloud.secure.view.device.config.tracker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

import com.iotglobal.stssecure.R
import sts.cloud.secure.data.model.Location
import sts.cloud.secure.logic.DateParser

class MapInfoWindowAdapter(private val layoutInflater: LayoutInflater,
                           private val location: Location,
                           private val isAlert: Boolean) : GoogleMap.InfoWindowAdapter {
    override fun getInfoWindow(marker: Marker?): View? {
        // The layout is inflated with no parent, so the root's layout params are not applied. The
        // map measures and draws the view itself.
        val infoWindow = layoutInflater.inflate(R.layout.view_map_info_window, null)
        val address = infoWindow.findViewById<TextView>(R.id.address)
        address.text = location.nonEmptyAddressString
        val time = infoWindow.findViewById<TextView>(R.id.time)
        // Shows the time of day in the device's default time zone, in the locale's short style,
        // for example 2:05 PM.
        time.text = location.time.toDateTime(DateTimeZone.getDefault()).toString(DateTimeFormat.shortTime())
        val timeAgo = infoWindow.findViewById<TextView>(R.id.time_ago)
        timeAgo.text = DateParser.formatElapsedRounded(location.time)

        val alertContainer: ViewGroup = infoWindow.findViewById<ConstraintLayout>(R.id.alert_banner_container)
        // GONE removes the banner from layout, so no space is left for it when there is no alert.
        alertContainer.visibility = if (isAlert) View.VISIBLE else View.GONE
        return infoWindow
    }

    /**
     * The map calls this only when getInfoWindow returns null, which it does not do here.
     */
    override fun getInfoContents(marker: Marker?): View? = null
}
