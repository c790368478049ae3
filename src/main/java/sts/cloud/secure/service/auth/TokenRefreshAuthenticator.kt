package sts.cloud.secure.service.auth

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import retrofit2.HttpException
import sts.cloud.secure.BuildConfig
import sts.cloud.secure.data.model.UserToken

/**
 * Answers a 401 from the backend by refreshing the token once and repeating the request with it.
 */
class TokenRefreshAuthenticator(
    private val api: Auth0Api,
    private val store: AuthenticationStore
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // A request that was already repeated once gives up, so a refused token does not loop.
        if (response.priorResponse != null) return null
        return runCatching { response.request.withToken(refreshAndStore()) }.getOrNull()
    }

    /**
     * Runs the refresh synchronously and stores the new token; throws when it fails.
     */
    @Synchronized
    fun refreshAndStore(): UserToken {
        val response = api.refreshToken(Auth0Api.RefreshRequest(store.getRefreshToken(), BuildConfig.AUTH_CLIENT_ID)).execute()
        val token = response.body() ?: throw HttpException(response)
        store.saveToken(token)
        store.setExpiration(System.currentTimeMillis() + token.expires * 1000L)
        return token
    }
}
