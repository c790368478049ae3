/*
 * Builds a SecureAuthenticationService for Koin by resolving six objects from the scope and
 * passing them in order; definition parameters are ignored.
 */
package sts.cloud.secure

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.service.AccountService
import sts.cloud.secure.service.auth.Auth0Api
import sts.cloud.secure.service.auth.AuthenticationStore
import sts.cloud.secure.service.auth.SecureAuthenticationService
import sts.cloud.secure.service.notification.NotificationHandler
import sts.cloud.secure.service.notification.SubscriptionService
import sts.cloud.secure.service.remote.STSApi

object SecureAuthenticationServiceFactory : (Scope, DefinitionParameters) -> SecureAuthenticationService {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SecureAuthenticationService {
        // Two separate API clients are resolved here, Auth0Api as api and STSApi as stsApi, and
        // they must not be swapped in the constructor call.
        val api = scope.get<Auth0Api>()
        val stsApi = scope.get<STSApi>()
        val store = scope.get<AuthenticationStore>()
        val accountService = scope.get<AccountService>()
        val subscriptionService = scope.get<SubscriptionService>()
        val notificationHandler = scope.get<NotificationHandler>()
        // The order is api, stsApi, store, account, subscription, then notification handler,
        // matching the constructor.
        return SecureAuthenticationService(
            api,
            stsApi,
            store,
            accountService,
            subscriptionService,
            notificationHandler
        )
    }
}
