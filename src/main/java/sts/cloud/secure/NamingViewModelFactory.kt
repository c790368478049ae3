/*
 * Builds a NamingViewModel for Koin from three services resolved from the scope and a SetupStep
 * passed as the first definition parameter.
 */
package sts.cloud.secure

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.service.DeviceService
import sts.cloud.secure.service.GroupService
import sts.cloud.secure.service.RoutineService
import sts.cloud.secure.view.setup.SetupStep
import sts.cloud.secure.view.setup.naming.NamingViewModel

object NamingViewModelFactory : (Scope, DefinitionParameters) -> NamingViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NamingViewModel {
        // The step is read by position and cast, so the caller's first parameter must be a
        // SetupStep.
        val step: SetupStep = parameters.component1()
        val service = scope.get<DeviceService>()
        val groupService = scope.get<GroupService>()
        val routineService = scope.get<RoutineService>()
        return NamingViewModel(service, groupService, routineService, step)
    }
}
