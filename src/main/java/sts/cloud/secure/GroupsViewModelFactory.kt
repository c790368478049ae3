/*
 * Builds a GroupsViewModel for Koin from the scope's GroupService alone; definition parameters are
 * ignored.
 */
package sts.cloud.secure

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.service.GroupService
import sts.cloud.secure.view.group.list.GroupsViewModel

object GroupsViewModelFactory : (Scope, DefinitionParameters) -> GroupsViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GroupsViewModel {
        val service = scope.get<GroupService>()
        return GroupsViewModel(service)
    }
}
