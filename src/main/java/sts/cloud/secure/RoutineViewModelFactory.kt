/*
 * Builds a RoutineViewModel from two scope-resolved dependencies followed by two values passed at
 * injection.
 */
package sts.cloud.secure

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.view.routine.detail.RoutineViewModel

class RoutineViewModelFactory private constructor() : (Scope, DefinitionParameters) -> RoutineViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = RoutineViewModel(
            scope.get(),
            scope.get(),
            parameters.component1(),
            parameters.component2()
    )
    companion object {
        val instance = RoutineViewModelFactory()
    }
}
