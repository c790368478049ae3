/*
 * Builds a RemoteAssociationService for Koin from the scope's DeviceService and
 * AuthenticationStore; definition parameters are ignored.
 */
package sts.cloud.secure

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.service.DeviceService
import sts.cloud.secure.service.association.RemoteAssociationService
import sts.cloud.secure.service.auth.AuthenticationStore

object RemoteAssociationServiceFactory : (Scope, DefinitionParameters) -> RemoteAssociationService {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoteAssociationService {
        val service = scope.get<DeviceService>()
        val store = scope.get<AuthenticationStore>()
        // The device service goes before the store, matching the constructor's order.
        return RemoteAssociationService(service, store)
    }
}
