/*
 * Builds TokenRefreshAuthenticator from Auth0Api and AuthenticationStore; this type is requested
 * by the HTTP client, token interceptor and remote account service factories.
 */
package sts.cloud.secure

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.service.auth.Auth0Api
import sts.cloud.secure.service.auth.AuthenticationStore
import sts.cloud.secure.service.auth.TokenRefreshAuthenticator

object TokenRefreshAuthenticatorFactory : (Scope, DefinitionParameters) -> TokenRefreshAuthenticator {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TokenRefreshAuthenticator {
        return TokenRefreshAuthenticator(
                scope.get<Auth0Api>(),
                scope.get<AuthenticationStore>()
        )
    }
}
