/*
 * Builds TokenInterceptor from the TokenRefreshAuthenticator and AuthenticationStore in the Koin
 * scope; DefaultHttpClientFactory looks up a TokenInterceptor and installs it as an application
 * interceptor.
 */
package sts.cloud.secure

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.service.auth.AuthenticationStore
import sts.cloud.secure.service.auth.TokenInterceptor
import sts.cloud.secure.service.auth.TokenRefreshAuthenticator

object TokenInterceptorFactory : (Scope, DefinitionParameters) -> TokenInterceptor {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TokenInterceptor {
        return TokenInterceptor(
                scope.get<TokenRefreshAuthenticator>(),
                scope.get<AuthenticationStore>()
        )
    }
}
