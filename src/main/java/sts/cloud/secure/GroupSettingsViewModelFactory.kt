/*
 * Builds a GroupSettingsViewModel for Koin from the scope's GroupService and RoutineService plus a
 * group id passed as the first definition parameter.
 */
package sts.cloud.secure

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.service.GroupService
import sts.cloud.secure.service.RoutineService
import sts.cloud.secure.view.group.settings.GroupSettingsViewModel

object GroupSettingsViewModelFactory : (Scope, DefinitionParameters) -> GroupSettingsViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GroupSettingsViewModel {
        // The id is read by position and must be passed as a Long.
        val groupId: Long = parameters.component1()
        val service = scope.get<GroupService>()
        val routineService = scope.get<RoutineService>()
        return GroupSettingsViewModel(service, routineService, groupId)
    }
}
