/*
 * Row callback for selecting a location, plus a factory for a placeholder Location at 0.0, 0.0
 * that carries a message and the given timestamp.
 */
package sts.cloud.secure.view.device.location

import org.joda.time.DateTime
import sts.cloud.secure.data.model.Location

interface LocationViewModel {
    fun emitLocationEvent(location: Location)

    companion object {
        fun createUnknownLocation(lastUpdatedTime: DateTime) = Location(
            0.0,
            0.0,
            "Unable to establish \nlocation information",
            lastUpdatedTime,
            listOf()
        )
    }
}
