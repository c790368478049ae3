/*
 * Returns the application's default SharedPreferences, taking the Android application from the
 * Koin scope so the preferences are tied to the app context and not to an activity.
 */
package sts.cloud.secure

import android.content.SharedPreferences
import android.preference.PreferenceManager
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SharedPreferencesFactory : (Scope, DefinitionParameters) -> SharedPreferences {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(scope.androidApplication())
    }
}
