/*
 * Builds a GroupDevicesViewModel for Koin from the scope's GroupService and a group id passed as
 * the first definition parameter.
 */
package sts.cloud.secure

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.service.GroupService
import sts.cloud.secure.view.group.devices.GroupDevicesViewModel

object GroupDevicesViewModelFactory : (Scope, DefinitionParameters) -> GroupDevicesViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GroupDevicesViewModel {
        // The id is read by position and must be passed as a Long.
        val groupId: Long = parameters.component1()
        val service = scope.get<GroupService>()
        return GroupDevicesViewModel(service, groupId)
    }
}
