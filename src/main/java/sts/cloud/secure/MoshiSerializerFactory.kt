/*
 * Wraps the Moshi instance resolved from the scope in a MoshiSerializer; definition parameters are
 * ignored.
 */
package sts.cloud.secure

import com.squareup.moshi.Moshi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.data.MoshiSerializer

object MoshiSerializerFactory : (Scope, DefinitionParameters) -> MoshiSerializer {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MoshiSerializer {
        val moshi = scope.get<Moshi>()
        return MoshiSerializer(moshi)
    }
}
