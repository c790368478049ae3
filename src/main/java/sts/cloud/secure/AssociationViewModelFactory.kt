/*
 * Creates an AssociationViewModel for a Koin definition: the first three arguments come from the
 * scope by type, and the fourth is the first value passed at injection.
 */
package sts.cloud.secure

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.view.setup.assoc.AssociationViewModel

class AssociationViewModelFactory private constructor() : (Scope, DefinitionParameters) -> AssociationViewModel  {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = AssociationViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            parameters.component1()
    )
    companion object {
        val instance = AssociationViewModelFactory()
    }
}
