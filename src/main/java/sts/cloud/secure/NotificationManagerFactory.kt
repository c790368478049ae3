/*
 * Fetches the system NotificationManager through the Android application held by the Koin scope,
 * choosing the typed lookup on newer devices and the name-based lookup on older ones.
 */
package sts.cloud.secure

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NotificationManagerFactory : (Scope, DefinitionParameters) -> NotificationManager {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NotificationManager {
        val application = scope.androidApplication()
        // getSystemService(Class) exists only from API 23 (M), so older versions fall back to the
        // NOTIFICATION_SERVICE name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            application.getSystemService(NotificationManager::class.java)
        } else {
            application.getSystemService(Context.NOTIFICATION_SERVICE)
        }.let {
            // The two branches have different types, so the result is cast back; a null service
            // makes this cast throw.
            return it as NotificationManager
        }
    }
}
