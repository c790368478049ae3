/*
 * Supplies an X.500 principal whose common name is the app's name string, read from the scope's
 * Android application on every invocation.
 */
package sts.cloud.secure

import javax.security.auth.x500.X500Principal
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import com.iotglobal.stssecure.R

class X500PrincipalProvider(private val scope: Scope) : () -> X500Principal {
    override fun invoke(): X500Principal {
        // The organization is a fixed literal; only the common name changes with the app name
        // resource.
        return X500Principal(
            "CN=${scope.androidApplication().getString(R.string.app_name)}, O=Sample Company"
        )
    }
}
