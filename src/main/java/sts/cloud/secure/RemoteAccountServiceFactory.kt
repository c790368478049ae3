/*
 * Builds RemoteAccountService from the Retrofit STSApi, the AuthenticationStore and the
 * TokenRefreshAuthenticator, each looked up in the Koin scope when the factory runs.
 */
package sts.cloud.secure

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.service.auth.AuthenticationStore
import sts.cloud.secure.service.auth.TokenRefreshAuthenticator
import sts.cloud.secure.service.remote.RemoteAccountService
import sts.cloud.secure.service.remote.STSApi

object RemoteAccountServiceFactory : (Scope, DefinitionParameters) -> RemoteAccountService {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoteAccountService {
        // Unlike the other remote service factories, this one also passes a
        // TokenRefreshAuthenticator, the type the HTTP client uses for 401 handling.
        return RemoteAccountService(
            scope.get<STSApi>(),
            scope.get<AuthenticationStore>(),
            scope.get<TokenRefreshAuthenticator>()
        )
    }
}
