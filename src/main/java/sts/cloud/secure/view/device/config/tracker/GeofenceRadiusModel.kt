/*
 * Wraps a geofence radius in meters, offers a fixed set of selectable radii with 500 as the
 * default, and turns a radius into a display label.
 */
package sts.cloud.secure.view.device.config.tracker

import java.text.DecimalFormat

class GeofenceRadiusModel(val radius: Int) {
    fun formatDistance(): String {
        val decimalFormat = DecimalFormat("0.#")
        // Radii below 1000 print as whole meters, and zero gives "0 meters". Radii above 1000 are
        // divided by 1000.0 and trimmed to one decimal, so 2500 gives "2.5 kms".
        return if (radius == 1) {
            "1 meter"
        } else if (radius < 1000) {
            "${decimalFormat.format(radius)} meters"
        } else if (radius == 1000) {
            "1 km"
        } else if (radius > 1000){
            "${decimalFormat.format((radius / 1000.0))} kms"
        } else {
            ""
        }
    }

    companion object {
        val models: List<GeofenceRadiusModel> = listOf(
            GeofenceRadiusModel(500),
            GeofenceRadiusModel(1000),
            GeofenceRadiusModel(2500),
            GeofenceRadiusModel(5000)
        )

        /**
         * This is a separate instance from models[0]. The class has no equals, so comparing the
         * two by equality gives false.
         */
        val defaultRadius = GeofenceRadiusModel(500)
    }

}
