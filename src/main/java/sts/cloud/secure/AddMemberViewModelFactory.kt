/*
 * Builds an AddMemberViewModel for a Koin definition, resolving both constructor arguments from
 * the scope by their declared types and ignoring any parameters passed at injection.
 */
package sts.cloud.secure

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.view.membership.AddMemberViewModel

class AddMemberViewModelFactory private constructor() : (Scope, DefinitionParameters) -> AddMemberViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = AddMemberViewModel(
            scope.get(),
            scope.get()
    )
    companion object {
        // Holds no state, so this one shared instance serves every resolution.
        val instance = AddMemberViewModelFactory()
    }
}
