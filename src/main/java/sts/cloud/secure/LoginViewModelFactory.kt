/*
 * Creates a LoginViewModel whose single dependency is resolved from the Koin scope by type;
 * injection parameters are not read.
 */
package sts.cloud.secure

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.view.signin.LoginViewModel

class LoginViewModelFactory private constructor() : (Scope, DefinitionParameters) -> LoginViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = LoginViewModel(
            scope.get()
    )
    companion object {
        // One stateless instance is shared across all resolutions.
        val instance = LoginViewModelFactory()
    }
}
