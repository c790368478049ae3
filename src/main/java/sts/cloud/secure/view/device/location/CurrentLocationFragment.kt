/*
 * Shows one device's latest location on an embedded map, with a marker and a shaded safe-zone
 * circle taken from the device's geofence configuration. The fragment forwards its lifecycle to
 * the MapView, gets the GoogleMap asynchronously, and on every resume asks the view model to
 * reload the device, configuration and location history. LiveData observers then redraw the marker
 * and circle; the circle's fill color follows whether the current location carries an alert. A
 * location event opens the coordinates in an external maps app through an ACTION_VIEW intent.
 */
package sts.cloud.secure.view.device.location

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.iotglobal.stssecure.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import sts.cloud.secure.EventObserver
import sts.cloud.secure.data.model.Configuration
import sts.cloud.secure.data.model.Location
import sts.cloud.secure.databinding.FragmentCurrentLocationBinding
import sts.cloud.secure.service.notification.NotificationHandler
import sts.cloud.secure.view.base.BaseFragment
import sts.cloud.secure.view.device.config.tracker.MapInfoWindowAdapter
import sts.cloud.secure.view.getColorCompat
import sts.cloud.secure.view.util.vectorToBitmap

class CurrentLocationFragment : BaseFragment<FragmentCurrentLocationBinding>() {

    override val layoutId = R.layout.fragment_current_location
    /**
     * The device id comes from the arguments written by newInstance; with no arguments at all the
     * parameter is null.
     */
    override val viewModel: CurrentLocationViewModel by viewModel { parametersOf(arguments?.getLong("deviceId")) }
    private val notificationHandler: NotificationHandler by inject()

    private var googleMap: GoogleMap? = null

    private var marker: Marker? = null

    private var safeZoneCircle: Circle? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // MapView needs its host's lifecycle calls forwarded by hand, starting with onCreate
        // before the map is requested.
        binding.mapView.onCreate(savedInstanceState)

        subscribeToNavEvents()

        setupMap()

        viewModel.device.observe(viewLifecycleOwner) {
            setTitle(it.name)
        }

        viewModel.location.observe(viewLifecycleOwner) {
            drawMarker(it)
        }

        viewModel.configuration.observe(viewLifecycleOwner) {
            drawSafeZoneCircle(it)
        }

        viewModel.locationEvent.observe(viewLifecycleOwner, EventObserver {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.toMapIntentStr())))
        })

    }

    override fun onResume() {
        super.onResume()

        binding.mapView.onResume()

        viewModel.loadDevice()
        viewModel.loadConfiguration()
        viewModel.loadLocationHistory()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    private fun drawMarker(location: Location) {
        // Removing first means a location with a missing coordinate clears the old marker instead
        // of leaving it on the map.
        marker?.remove()

        val lat = location.lat ?: return
        val long = location.long ?: return

        // The info window adapter is replaced for each location so its content matches this
        // marker; while the map is not ready yet, these safe calls draw nothing.
        googleMap?.setInfoWindowAdapter(MapInfoWindowAdapter(layoutInflater, location, location.isWithAlert))

        marker = googleMap?.addMarker(MarkerOptions().apply {
            position(LatLng(lat, long))
            icon(requireContext().vectorToBitmap(if (location.isWithAlert) R.drawable.ic_map_marker_alert else R.drawable.ic_map_marker))
        })

        // Zooms to level 16 over 1000 ms; the info window opens only after the animation finishes,
        // and nothing happens if it is cancelled.
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(LatLng(lat, long), 16f),
            1000,
            object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    marker?.showInfoWindow()
                }

                override fun onCancel() = Unit
            }
        )

        // Recolors any existing circle so the safe zone switches to the alert color together with
        // the marker.
        safeZoneCircle?.setFillColor(getSafeZoneColor(location))
    }

    private fun drawSafeZoneCircle(configuration: Configuration) {
        safeZoneCircle?.remove()

        val lat = configuration.geofenceLatitude ?: return
        val long = configuration.geofenceLongitude ?: return
        // All three geofence values are required; if any is null the old circle is already removed
        // and no new one is drawn.
        val radius = configuration.geofenceRadius ?: return

        safeZoneCircle = googleMap?.addCircle(CircleOptions().apply {
            center(LatLng(lat, long))
            radius(radius.toDouble())
            strokeWidth(0f)
            // Uses the location already loaded; if none has arrived yet, the normal color applies
            // until drawMarker recolors the circle.
            fillColor(getSafeZoneColor(viewModel.location.value))
        })
    }

    private fun getSafeZoneColor(location: Location?): Int {
        // Only an explicit true isWithAlert picks the alert color; a null location or a false or
        // null flag gives the normal color.
        return getColorCompat(
            if (location?.isWithAlert == true) R.color.tracker_safe_zone_alert else R.color.tracker_safe_zone_normal,
            resources
        )
    }

    private fun setupMap() {
        binding.mapView.getMapAsync(OnMapReadyCallback {
            googleMap = it

            it.uiSettings.isMapToolbarEnabled = false
        })
    }

    private fun subscribeToNavEvents() {
        notificationHandler.unitEvents.observe(viewLifecycleOwner, EventObserver {
            viewModel.loadLocationHistory()
        })
    }

    companion object {
        fun newInstance(deviceId: Long) = CurrentLocationFragment().apply {
            arguments = Bundle().apply {
                putLong("deviceId", deviceId)
            }
        }
    }
}
