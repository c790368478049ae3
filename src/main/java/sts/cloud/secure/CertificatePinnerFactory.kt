/*
 * Koin factory that builds an OkHttp CertificatePinner binding the host pattern given to the
 * constructor to one fixed SHA-256 public-key pin.
 */
package sts.cloud.secure

import okhttp3.CertificatePinner
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class CertificatePinnerFactory(private val pattern: String) : (Scope, DefinitionParameters) -> CertificatePinner {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CertificatePinner {
        // Hosts matching the pattern are accepted only when a certificate in the server's chain
        // has this key.
        return CertificatePinner.Builder()
                .add(pattern, "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=")
                .build()
    }
}
