package sts.cloud.secure

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every definition comes from ApplicationModule.declareBeans, run with this module's DSL as
 * receiver.
 */
val applicationModule: Module = module {
    ApplicationModule.declareBeans(this)
}

private fun OkHttpClient.Builder.addLoggingInterceptor() = apply {
    // Level NONE makes this interceptor log nothing; raise it to see HTTP traffic.
    HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }.also { a(it) }
}

fun OkHttpClient.Builder.withLogging() = addLoggingInterceptor()
