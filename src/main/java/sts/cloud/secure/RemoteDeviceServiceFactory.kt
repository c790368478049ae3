/*
 * Builds RemoteDeviceService from two scope lookups, STSApi and AuthenticationStore; whether they
 * are shared instances depends on how those two types are registered.
 */
package sts.cloud.secure

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.service.auth.AuthenticationStore
import sts.cloud.secure.service.remote.RemoteDeviceService
import sts.cloud.secure.service.remote.STSApi

object RemoteDeviceServiceFactory : (Scope, DefinitionParameters) -> RemoteDeviceService {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoteDeviceService {
        return RemoteDeviceService(
                scope.get<STSApi>(),
                scope.get<AuthenticationStore>()
        )
    }
}
