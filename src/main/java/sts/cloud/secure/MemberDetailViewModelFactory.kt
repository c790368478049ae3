/*
 * Builds a MemberDetailViewModel from one dependency resolved from the scope and two values passed
 * at injection time.
 */
package sts.cloud.secure

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.view.membership.MemberDetailViewModel

class MemberDetailViewModelFactory private constructor() : (Scope, DefinitionParameters) -> MemberDetailViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = MemberDetailViewModel(
            scope.get(),
            parameters.component1(),
            parameters.component2()
    )
    companion object {
        val instance = MemberDetailViewModelFactory()
    }
}
