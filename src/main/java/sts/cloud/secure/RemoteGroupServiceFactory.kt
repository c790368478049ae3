/*
 * Builds RemoteGroupService from the scope's STSApi and AuthenticationStore; each invocation asks
 * the scope again, so sharing follows those types' own Koin definitions.
 */
package sts.cloud.secure

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.service.auth.AuthenticationStore
import sts.cloud.secure.service.remote.RemoteGroupService
import sts.cloud.secure.service.remote.STSApi

object RemoteGroupServiceFactory : (Scope, DefinitionParameters) -> RemoteGroupService {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoteGroupService {
        return RemoteGroupService(
                scope.get<STSApi>(),
                scope.get<AuthenticationStore>()
        )
    }
}
