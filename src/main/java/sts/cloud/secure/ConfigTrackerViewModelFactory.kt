/*
 * Creates a ConfigTrackerViewModel from one scope-resolved dependency followed by four values
 * supplied when the view model is requested.
 */
package sts.cloud.secure

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.view.device.config.tracker.ConfigTrackerViewModel

class ConfigTrackerViewModelFactory private constructor() : (Scope, DefinitionParameters) -> ConfigTrackerViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ConfigTrackerViewModel(
            scope.get(),
            parameters.component1(),
            parameters.component2(),
            parameters.component3(),
            parameters.component4()
    )

    companion object {
        val instance = ConfigTrackerViewModelFactory()
    }
}
