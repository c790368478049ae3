/*
 * Builds a DeviceSelectionViewModel for Koin with no dependencies, ignoring both the scope and any
 * definition parameters.
 */
package sts.cloud.secure

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.view.setup.register.DeviceSelectionViewModel

object DeviceSelectionViewModelFactory : (Scope, DefinitionParameters) -> DeviceSelectionViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeviceSelectionViewModel {
        return DeviceSelectionViewModel()
    }
}
