/*
 * Builds RemoteSubscriptionService, which sits in the notification package but takes the same
 * STSApi and AuthenticationStore from the Koin scope as the remote service factories do.
 */
package sts.cloud.secure

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.service.auth.AuthenticationStore
import sts.cloud.secure.service.notification.RemoteSubscriptionService
import sts.cloud.secure.service.remote.STSApi

object RemoteSubscriptionServiceFactory : (Scope, DefinitionParameters) -> RemoteSubscriptionService {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoteSubscriptionService {
        return RemoteSubscriptionService(
                scope.get<STSApi>(),
                scope.get<AuthenticationStore>()
        )
    }
}
