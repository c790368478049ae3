/*
 * Moshi adapter that writes TimeZone as its ID and Uri as its string, and parses both back on
 * read.
 */
package sts.cloud.secure.data

import android.net.Uri
import androidx.annotation.Keep
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.TimeZone

@Keep
class PlatformAdapter {
    @ToJson
    fun toJson(tz: TimeZone) : String {
        return tz.id
    }

    @FromJson
    fun jsonTimeZone(tz: String) : TimeZone {
        // An unknown ID does not fail here, because getTimeZone falls back to GMT.
        return TimeZone.getTimeZone(tz)
    }

    @FromJson
    fun jsonUri(uri: String) : Uri {
        return Uri.parse(uri)
    }

    @ToJson
    fun toJson(uri: Uri) : String {
        return uri.toString()
    }
}
