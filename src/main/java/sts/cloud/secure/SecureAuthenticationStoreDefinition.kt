/*
 * Builds the SecureAuthenticationStore as a Koin definition. It resolves a DataStore,
 * SharedPreferences and Serializer from the calling scope, and Koin fails resolution if any of
 * them is not registered.
 */
package sts.cloud.secure

import android.content.SharedPreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.legacy.DataStore
import sts.cloud.secure.legacy.Serializer
import sts.cloud.secure.service.auth.SecureAuthenticationStore

internal class SecureAuthenticationStoreDefinition private constructor() :
    (Scope, DefinitionParameters) -> SecureAuthenticationStore {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SecureAuthenticationStore {
        val dataStore: DataStore = scope.get()
        val sharedPreferences: SharedPreferences = scope.get()
        val serializer: Serializer = scope.get()
        return SecureAuthenticationStore(dataStore, sharedPreferences, serializer)
    }

    companion object {
        /**
         * The single shared instance; the private constructor allows no other.
         */
        val instance = SecureAuthenticationStoreDefinition()
    }
}
