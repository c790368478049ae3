/*
 * Creates a RoutinesViewModel whose only dependency is resolved from the Koin scope by type;
 * injection parameters are not used.
 */
package sts.cloud.secure

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.view.routine.list.RoutinesViewModel

class RoutinesViewModelFactory private constructor() : (Scope, DefinitionParameters) -> RoutinesViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = RoutinesViewModel(
            scope.get()
    )
    companion object {
        // Shared stateless instance.
        val instance = RoutinesViewModelFactory()
    }
}
