/*
 * Runs device operations against STSApi, scoped to the account held in AuthenticationStore. Every
 * method except paging with a cursor first reads the current account and puts its id into the
 * request, so if that lookup fails, the call fails before any request is made. Heartbeat and
 * geofence settings go out as separate requests through two updateConfiguration overloads. The
 * history methods unwrap the returned page into its results list.
 */
package sts.cloud.secure.service.remote

import io.reactivex.Completable
import io.reactivex.Single
import sts.cloud.secure.data.model.AlertBundle
import sts.cloud.secure.data.model.Configuration
import sts.cloud.secure.data.model.Device
import sts.cloud.secure.data.model.DeviceType
import sts.cloud.secure.data.model.Location
import sts.cloud.secure.data.model.Page
import sts.cloud.secure.service.DeviceService
import sts.cloud.secure.service.auth.AuthenticationStore

class RemoteDeviceService(
        private val api: STSApi,
        private val authStore: AuthenticationStore
) : DeviceService {
    // The API expects the device type as its raw value
    private fun STSApi.createDevice(accountId: Long, serialNumber: String, deviceType: DeviceType): Single<Device> {
        return createDevice(accountId, CreateDeviceRequest(serialNumber, deviceType.rawValue))
    }

    override fun device(deviceId: Long): Single<Device> {
        return authStore.getCurrentAccount().flatMap { account -> api.getDevice(account.id, deviceId) }
    }

    override fun deleteDevice(deviceId: Long): Completable {
        return authStore.getCurrentAccount().flatMapCompletable { account ->
            api.deleteDevice(account.id, deviceId)
        }
    }

    /**
     * This overload sends only the heartbeat period, while the overload below sends latitude,
     * longitude and radius as a geofence request.
     */
    override fun updateConfiguration(deviceId: Long, heartbeatPeriod: Int): Completable {
        return authStore.getCurrentAccount().flatMapCompletable { account ->
            api.editHeartbeatConfiguration(account.id, deviceId, HeartbeatRequest(heartbeatPeriod))
        }
    }

    override fun updateConfiguration(deviceId: Long, latitude: Double, longitude: Double, radius: Int): Completable {
        return authStore.getCurrentAccount().flatMapCompletable { account ->
            api.editGeofenceConfiguration(
                    account.id,
                    deviceId,
                    GeofenceRequest(latitude, longitude, radius)
            )
        }
    }

    /**
     * Resolves to the private extension above, which sends the device type as its raw value along
     * with the serial number.
     */
    override fun createDevice(serialNumber: String, deviceType: DeviceType): Single<Device> {
        return authStore.getCurrentAccount().flatMap { account ->
            api.createDevice(account.id, serialNumber, deviceType)
        }
    }

    override fun resetDevice(deviceId: Long): Completable {
        return authStore.getCurrentAccount().flatMapCompletable { account ->
            api.resetDevice(account.id, deviceId)
        }
    }

    override fun configuration(deviceId: Long): Single<Configuration> {
        return authStore.getCurrentAccount().flatMap { account -> api.getConfiguration(account.id, deviceId) }
    }

    /**
     * Only the results of the single page the API returns are emitted, and any next-page cursor on
     * that page is not followed.
     */
    override fun history(deviceId: Long): Single<List<AlertBundle>> {
        return authStore.getCurrentAccount().flatMap { account ->
            api.getDeviceHistory(account.id, deviceId)
        }.map(Page<AlertBundle>::results)
    }

    /**
     * Emits the device as the API returns it after the rename, not a locally modified copy.
     */
    override fun rename(deviceId: Long, name: String): Single<Device> {
        return authStore.getCurrentAccount().flatMap { account ->
            api.editDevice(account.id, deviceId, PatchDeviceRequest(name))
        }
    }

    /**
     * Like history, this returns just the results list of one page of locations.
     */
    override fun locationHistory(deviceId: Long): Single<List<Location>> {
        return authStore.getCurrentAccount().flatMap { account ->
            api.getDeviceLocationHistory(account.id, deviceId)
        }.map(Page<Location>::results)
    }

    // PAGINATION

    override fun getPage(next: String?): Single<Page<Device>> {
        // A null cursor requests the first page for the current account, while a non-null cursor
        // is sent as-is without reading the account.
        if(next == null) {
            return authStore.getCurrentAccount().flatMap { account -> this.api.getDevicePage(account.id) }
        } else {
            return api.getDevicePage(next)
        }
    }
}
