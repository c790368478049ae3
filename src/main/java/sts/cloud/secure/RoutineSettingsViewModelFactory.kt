/*
 * Builds a RoutineSettingsViewModel from one dependency resolved from the scope and the first
 * value passed when the view model is requested.
 */
package sts.cloud.secure

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.view.routine.settings.RoutineSettingsViewModel

class RoutineSettingsViewModelFactory private constructor() : (Scope, DefinitionParameters) -> RoutineSettingsViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = RoutineSettingsViewModel(
            scope.get(),
            parameters.component1()
    )
    companion object {
        val instance = RoutineSettingsViewModelFactory()
    }
}
