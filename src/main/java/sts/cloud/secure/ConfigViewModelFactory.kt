/*
 * Creates a ConfigViewModel from a DeviceService and a NotificationHandler looked up in the Koin
 * scope, plus the first value passed at injection.
 */
package sts.cloud.secure

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.service.DeviceService
import sts.cloud.secure.service.notification.NotificationHandler
import sts.cloud.secure.view.device.config.ConfigViewModel

class ConfigViewModelFactory private constructor() : (Scope, DefinitionParameters) -> ConfigViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ConfigViewModel(
            scope.get<DeviceService>(),
            scope.get<NotificationHandler>(),
            parameters.component1()
    )
    companion object {
        val instance = ConfigViewModelFactory()
    }
}
