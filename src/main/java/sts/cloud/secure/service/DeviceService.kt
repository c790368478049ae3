/*
 * Declares reactive device operations keyed by numeric id: lookup, renaming, deletion,
 * configuration, alert and location history, creation and reset, with paged device listing from
 * PagedGetter.
 */
package sts.cloud.secure.service

import io.reactivex.Completable
import io.reactivex.Single

import sts.cloud.secure.data.model.AlertBundle
import sts.cloud.secure.data.model.Configuration
import sts.cloud.secure.data.model.Device
import sts.cloud.secure.data.model.DeviceType
import sts.cloud.secure.data.model.Location
import sts.cloud.secure.service.remote.pagination.PagedGetter

interface DeviceService : PagedGetter<Device> {

    fun history(deviceId: Long): Single<List<AlertBundle>>

    fun device(deviceId: Long): Single<Device>

    /**
     * Emits the updated Device rather than only completing.
     */
    fun rename(deviceId: Long, name: String): Single<Device>

    fun deleteDevice(deviceId: Long): Completable

    fun configuration(deviceId: Long): Single<Configuration>

    /**
     * The two overloads split configuration updates: this one sets only the heartbeat period, and
     * the next sets only the geofence centre and radius.
     */
    fun updateConfiguration(deviceId: Long, heartbeatPeriod: Int): Completable

    fun updateConfiguration(deviceId: Long, geofenceLat: Double, geofenceLong: Double, geofenceRadius: Int): Completable

    fun locationHistory(deviceId: Long): Single<List<Location>>

    fun createDevice(serialNumber: String, deviceType: DeviceType): Single<Device>

    fun resetDevice(deviceId: Long): Completable
}
