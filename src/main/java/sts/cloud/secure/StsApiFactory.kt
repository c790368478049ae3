/*
 * Creates the Retrofit implementation of STSApi: bodies are converted with the scope's Moshi,
 * calls can return RxJava 2 types, and requests go to BuildConfig.SERVER_URL through a named
 * OkHttpClient.
 */
package sts.cloud.secure

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import sts.cloud.secure.service.remote.STSApi

object StsApiFactory : (Scope, DefinitionParameters) -> STSApi {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): STSApi {
        return Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(scope.get<Moshi>()))
                .baseUrl(BuildConfig.SERVER_URL)
                .client(scope.get<OkHttpClient>(named("defaultHttpClient")))
                .build()
                .create(STSApi::class.java)
    }
}
