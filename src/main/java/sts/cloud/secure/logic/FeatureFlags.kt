/*
 * Lists the supported device types; each read builds a new three-item list.
 */
package sts.cloud.secure.logic

import sts.cloud.secure.data.model.DeviceType

object FeatureFlags {

    val supportedDeviceTypes: List<DeviceType>
        get() = listOf(
            DeviceType.S1000,
            DeviceType.Magnetometer,
            DeviceType.Tracker,
        )
}
