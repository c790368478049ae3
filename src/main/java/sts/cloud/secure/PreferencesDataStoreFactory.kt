/*
 * Creates a PreferencesDataStore backed by the SharedPreferences registered in the Koin scope;
 * each invocation builds a new store.
 */
package sts.cloud.secure

import android.content.SharedPreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.legacy.PreferencesDataStore

class PreferencesDataStoreFactory private constructor() : (Scope, DefinitionParameters) -> PreferencesDataStore {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = PreferencesDataStore(
            scope.get<SharedPreferences>()
    )

    companion object {
        val instance = PreferencesDataStoreFactory()
    }
}
