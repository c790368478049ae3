/*
 * Builds a DeviceSettingsViewModel for Koin from two ids passed as definition parameters and three
 * objects resolved from the scope.
 */
package sts.cloud.secure

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.service.DeviceService
import sts.cloud.secure.service.GroupService
import sts.cloud.secure.service.auth.AuthenticationStore
import sts.cloud.secure.view.device.settings.DeviceSettingsViewModel

object DeviceSettingsViewModelFactory : (Scope, DefinitionParameters) -> DeviceSettingsViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeviceSettingsViewModel {
        // Parameters are read by position, so the device id must come first and the group id
        // second, both as Long.
        val deviceId: Long = parameters.component1()
        // Because both ids are Long, swapping them at the call site would not fail and would
        // silently mix the ids up.
        val groupId: Long = parameters.component2()
        val store = scope.get<AuthenticationStore>()
        val service = scope.get<DeviceService>()
        val groupService = scope.get<GroupService>()
        return DeviceSettingsViewModel(store, service, groupService, deviceId, groupId)
    }
}
