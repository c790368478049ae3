/*
 * Builds a DeviceRegistrationViewModel for Koin from the scope's DeviceService and a DeviceType
 * passed as the first definition parameter.
 */
package sts.cloud.secure

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.data.model.DeviceType
import sts.cloud.secure.service.DeviceService
import sts.cloud.secure.view.setup.register.DeviceRegistrationViewModel

object DeviceRegistrationViewModelFactory : (Scope, DefinitionParameters) -> DeviceRegistrationViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeviceRegistrationViewModel {
        // The type is read by position and cast, so the caller's first parameter must be a
        // DeviceType.
        val type: DeviceType = parameters.component1()
        val service = scope.get<DeviceService>()
        return DeviceRegistrationViewModel(service, type)
    }
}
