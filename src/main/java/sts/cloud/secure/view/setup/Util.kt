/*
 * Opens an email app addressed to the given address. It does nothing if the device has no app that
 * can send mail.
 */
package sts.cloud.secure.view.setup

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

fun Fragment.contactSupport(email: String = "support@mail.example") {
    // The address goes both into the mailto URI and into EXTRA_EMAIL.
    val intent: Intent = Intent(Intent.ACTION_SENDTO,  Uri.fromParts("mailto", email, null))
        .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // No app on the device handles mailto links.
    }
}
