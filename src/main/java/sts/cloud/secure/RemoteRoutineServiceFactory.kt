/*
 * Builds RemoteRoutineService from the scope's STSApi and AuthenticationStore, resolved anew on
 * each invocation, so instance sharing follows how those types are registered.
 */
package sts.cloud.secure

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.service.auth.AuthenticationStore
import sts.cloud.secure.service.remote.RemoteRoutineService
import sts.cloud.secure.service.remote.STSApi

object RemoteRoutineServiceFactory : (Scope, DefinitionParameters) -> RemoteRoutineService {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoteRoutineService {
        return RemoteRoutineService(
                scope.get<STSApi>(),
                scope.get<AuthenticationStore>()
        )
    }
}
