package sts.cloud.secure.service.auth

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import sts.cloud.secure.data.model.UserToken

/**
 * Adds the stored token to every backend request, refreshing it first when it has expired. With
 * no token stored (sign-up and verification requests) the request goes out unchanged.
 */
class TokenInterceptor(
    private val authenticator: TokenRefreshAuthenticator,
    private val store: AuthenticationStore
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var token = store.getToken().toMaybe().onErrorComplete().blockingGet()
            ?: return chain.proceed(chain.request())
        if (store.isTokenExpired()) {
            // A failed refresh sends the old token; a 401 then goes to the authenticator.
            token = runCatching { authenticator.refreshAndStore() }.getOrDefault(token)
        }
        return chain.proceed(chain.request().withToken(token))
    }
}

fun Request.withToken(token: UserToken): Request =
    newBuilder().header("Authorization", "${token.tokenType} ${token.accessToken}").build()
