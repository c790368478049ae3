/*
 * Builds a DeviceResetViewModel for Koin with no dependencies, ignoring both the scope and any
 * definition parameters.
 */
package sts.cloud.secure

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.view.device.settings.DeviceResetViewModel

object DeviceResetViewModelFactory : (Scope, DefinitionParameters) -> DeviceResetViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeviceResetViewModel {
        return DeviceResetViewModel()
    }
}
