/*
 * Koin factory that builds a PushNotificationHandler from the NotificationManager,
 * AuthenticationStore and AccountService in the same scope, resolving each at call time, so all
 * three must be defined there or scope.get throws.
 */
package sts.cloud.secure

import android.app.NotificationManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.service.AccountService
import sts.cloud.secure.service.auth.AuthenticationStore
import sts.cloud.secure.service.notification.PushNotificationHandler

object PushNotificationHandlerFactory : (Scope, DefinitionParameters) -> PushNotificationHandler {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PushNotificationHandler {
        return PushNotificationHandler(
                scope.get<NotificationManager>(),
                scope.get<AuthenticationStore>(),
                scope.get<AccountService>()
        )
    }
}
