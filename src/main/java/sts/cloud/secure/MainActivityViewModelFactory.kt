/*
 * Builds a MainActivityViewModel for Koin by resolving five objects from the scope and passing
 * them in order; definition parameters are ignored.
 */
package sts.cloud.secure

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.service.AccountService
import sts.cloud.secure.service.association.AssociationService
import sts.cloud.secure.service.auth.AuthenticationService
import sts.cloud.secure.service.auth.AuthenticationStore
import sts.cloud.secure.service.notification.SubscriptionService
import sts.cloud.secure.view.MainActivityViewModel

object MainActivityViewModelFactory : (Scope, DefinitionParameters) -> MainActivityViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MainActivityViewModel {
        val store = scope.get<AuthenticationStore>()
        val authenticationService = scope.get<AuthenticationService>()
        val accountService = scope.get<AccountService>()
        val subscriptionService = scope.get<SubscriptionService>()
        val associationService = scope.get<AssociationService>()
        // The arguments are passed positionally, so they must keep the order of the constructor:
        // store, authentication, account, subscription, then association service.
        return MainActivityViewModel(
            store,
            authenticationService,
            accountService,
            subscriptionService,
            associationService
        )
    }
}
