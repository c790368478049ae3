/*
 * At startup, sends RxJava's global errors to ErrorLogger, then starts Koin with this application
 * as context and the module from getModule().
 */
package sts.cloud.secure

import android.app.Application
import io.reactivex.plugins.RxJavaPlugins
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class STSApplication : Application() {
    override fun onCreate() {
        super.onCreate()

        RxJavaPlugins.setErrorHandler(ErrorLogger())
        startKoin {
            androidContext(this@STSApplication)
            modules(getModule())
        }
    }
}
