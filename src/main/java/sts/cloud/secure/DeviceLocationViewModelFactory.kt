/*
 * Builds a DeviceLocationViewModel for Koin with no dependencies, ignoring both the scope and any
 * definition parameters.
 */
package sts.cloud.secure

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.view.device.location.DeviceLocationViewModel

object DeviceLocationViewModelFactory : (Scope, DefinitionParameters) -> DeviceLocationViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeviceLocationViewModel {
        return DeviceLocationViewModel()
    }
}
