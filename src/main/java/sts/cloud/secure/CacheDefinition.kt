/*
 * Creates the OkHttp disk cache in the application's cache directory as a Koin definition.
 * androidApplication() needs androidContext to have been set at Koin startup, as STSApplication
 * does.
 */
package sts.cloud.secure

import okhttp3.Cache
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class CacheDefinition private constructor() : (Scope, DefinitionParameters) -> Cache {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Cache {
        val dir = scope.androidApplication().cacheDir
        // The size is a Long, 10,485,760 bytes.
        return Cache(dir, 10L * 1024 * 1024) // 10 MiB
    }

    companion object {
        val instance = CacheDefinition()
    }
}
