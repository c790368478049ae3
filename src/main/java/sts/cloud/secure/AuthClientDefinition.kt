/*
 * Supplies an OkHttpClient as a Koin definition; it is the type Auth0ApiDefinition requests under
 * the "authClient" qualifier.
 */
package sts.cloud.secure

import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class AuthClientDefinition private constructor() :
    (Scope, DefinitionParameters) -> OkHttpClient {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OkHttpClient =
        OkHttpClient.Builder()
            .cache(null)
            .withLogging()
            .build()

    companion object {
        val instance = AuthClientDefinition()
    }
}
