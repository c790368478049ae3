/*
 * Assembles a SecureSerializer from the Android application, a Serializer resolved from the Koin
 * scope and an X500PrincipalProvider bound to that same scope.
 */
package sts.cloud.secure

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.legacy.SecureSerializer
import sts.cloud.secure.legacy.Serializer

class SecureSerializerFactory private constructor() : (Scope, DefinitionParameters) -> SecureSerializer {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SecureSerializer {
        val application = scope.androidApplication()
        val serializer = scope.get<Serializer>()
        // The provider is passed instead of a principal, so the principal is built each time the
        // serializer invokes it, not here.
        val x500 = X500PrincipalProvider(scope)
        return SecureSerializer(application, serializer, x500)
    }

    companion object {
        val instance = SecureSerializerFactory()
    }
}
