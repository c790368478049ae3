/*
 * Builds a MembersViewModel with both constructor arguments resolved from the Koin scope by their
 * declared types; call-time parameters are ignored.
 */
package sts.cloud.secure

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.view.membership.MembersViewModel

class MembersViewModelFactory private constructor() : (Scope, DefinitionParameters) -> MembersViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = MembersViewModel(
            scope.get(),
            scope.get()
    )
    companion object {
        // Stateless, so this single instance is reused.
        val instance = MembersViewModelFactory()
    }
}
