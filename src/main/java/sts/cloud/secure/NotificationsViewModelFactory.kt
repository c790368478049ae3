/*
 * Creates a NotificationsViewModel whose two dependencies are both resolved from the Koin scope by
 * type, with no use of injection parameters.
 */
package sts.cloud.secure

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.view.notification.NotificationsViewModel

class NotificationsViewModelFactory private constructor() : (Scope, DefinitionParameters) -> NotificationsViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = NotificationsViewModel(
            scope.get(),
            scope.get()
    )

    companion object {
        // Single reusable instance.
        val instance = NotificationsViewModelFactory()
    }
}
