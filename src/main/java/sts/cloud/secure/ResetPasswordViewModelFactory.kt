/*
 * Creates a ResetPasswordViewModel whose single dependency is resolved from the Koin scope by
 * type; no injection parameters are read.
 */
package sts.cloud.secure

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.view.signin.ResetPasswordViewModel

class ResetPasswordViewModelFactory private constructor() : (Scope, DefinitionParameters) -> ResetPasswordViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ResetPasswordViewModel(
            scope.get()
    )
    companion object {
        // One stateless instance serves every resolution.
        val instance = ResetPasswordViewModelFactory()
    }
}
