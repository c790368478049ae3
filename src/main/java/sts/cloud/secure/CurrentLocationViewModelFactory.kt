/*
 * Builds a CurrentLocationViewModel for Koin from the scope's DeviceService and a device id passed
 * as the first definition parameter.
 */
package sts.cloud.secure

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.service.DeviceService
import sts.cloud.secure.view.device.location.CurrentLocationViewModel

object CurrentLocationViewModelFactory : (Scope, DefinitionParameters) -> CurrentLocationViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CurrentLocationViewModel {
        // The id is read by position and must be passed as a Long.
        val deviceId: Long = parameters.component1()
        val service = scope.get<DeviceService>()
        return CurrentLocationViewModel(service, deviceId)
    }
}
