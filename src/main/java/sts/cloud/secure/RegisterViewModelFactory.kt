/*
 * Creates a RegisterViewModel whose only dependency is resolved from the Koin scope by type;
 * injection parameters are ignored.
 */
package sts.cloud.secure

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.view.signin.RegisterViewModel

class RegisterViewModelFactory private constructor() : (Scope, DefinitionParameters) -> RegisterViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = RegisterViewModel(
            scope.get()
    )
    companion object {
        // Stateless, so one instance is shared.
        val instance = RegisterViewModelFactory()
    }
}
