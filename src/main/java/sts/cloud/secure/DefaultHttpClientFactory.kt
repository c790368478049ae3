/*
 * Assembles an OkHttpClient from parts found in the Koin scope: a response cache, the token
 * interceptor, a token-refresh authenticator and the certificate pinner, plus a 30-second read
 * timeout, an Accept header and logging. Application interceptors run in the order they are added,
 * so the token interceptor handles each request before the JSON header is set.
 */
package sts.cloud.secure

import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.service.auth.TokenInterceptor
import sts.cloud.secure.service.auth.TokenRefreshAuthenticator

object DefaultHttpClientFactory : (Scope, DefinitionParameters) -> OkHttpClient {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OkHttpClient {
        return OkHttpClient.Builder().apply {
            cache(scope.get<Cache>())
            addInterceptor(scope.get<TokenInterceptor>())
            // Only the read timeout is changed; connect and write timeouts keep OkHttp's defaults.
            readTimeout(30, TimeUnit.SECONDS)
            // Ask for JSON responses on every request
            addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val requestBuilder = chain.request().newBuilder()
                    requestBuilder.header("Accept", "application/json")
                    // header() replaces any Accept value already on the request rather than adding
                    // a second one.
                    return chain.proceed(requestBuilder.build())
                }
            })
            // OkHttp asks the authenticator for a new request when a response comes back 401.
            authenticator(scope.get<TokenRefreshAuthenticator>())
            certificatePinner(scope.get<CertificatePinner>())
            withLogging()
        }.build()
    }
}
