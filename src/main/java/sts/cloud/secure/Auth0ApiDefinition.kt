/*
 * Builds the Retrofit client for Auth0Api as a Koin definition function. Its Moshi instance and
 * the OkHttpClient under the "authClient" qualifier come from the calling scope, so both must
 * already be registered there.
 */
package sts.cloud.secure

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import sts.cloud.secure.service.auth.Auth0Api

internal class Auth0ApiDefinition private constructor(): (Scope, DefinitionParameters) -> Auth0Api {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Auth0Api =
        Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(scope.get()))
            .baseUrl(BuildConfig.AUTH_URL)
            .client(scope.get(qualifier = named("authClient")))
            .build()
            .create(Auth0Api::class.java)

    companion object {
        // The only instance available, since the constructor is private.
        val instance = Auth0ApiDefinition()
    }
}
