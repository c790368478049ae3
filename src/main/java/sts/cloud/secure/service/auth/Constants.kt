/*
 * Parses the configured server URL once, at file load, and exposes its host.
 */
package sts.cloud.secure.service.auth

import android.net.Uri
import sts.cloud.secure.BuildConfig

private val host = Uri.parse(BuildConfig.SERVER_URL).host as String

fun getHost(): String {
    return host
}
