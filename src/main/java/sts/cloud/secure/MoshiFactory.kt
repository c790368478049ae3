/*
 * Builds the Moshi instance used for JSON conversion: Kotlin reflective adapters plus the
 * project's Joda and platform adapters.
 */
package sts.cloud.secure

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.data.JodaAdapter
import sts.cloud.secure.data.PlatformAdapter

object MoshiFactory : (Scope, DefinitionParameters) -> Moshi {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Moshi {
        // Moshi tries the added factories in the order they are added, before its built-in
        // adapters.
        return Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .add(JodaAdapter())
                .add(PlatformAdapter())
                .build()
    }
}
