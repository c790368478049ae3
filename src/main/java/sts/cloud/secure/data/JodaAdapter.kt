/*
 * Moshi adapter that maps Joda DateTime, LocalTime and Period to and from strings. Each read uses
 * the type's parse method, and each write uses its toString, so values round-trip as ISO text.
 */
package sts.cloud.secure.data

import androidx.annotation.Keep
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.joda.time.DateTime
import org.joda.time.LocalTime
import org.joda.time.Period

@Keep
class JodaAdapter {
    @FromJson fun jsonDateTime(dateTime: String): DateTime {
        return DateTime.parse(dateTime)
    }

    @ToJson fun toJson(dateTime: DateTime): String {
        return dateTime.toString()
    }

    @FromJson fun jsonLocalTime(localTime: String): LocalTime {
        return LocalTime.parse(localTime)
    }

    @ToJson fun toJson(localTime: LocalTime): String {
        return localTime.toString()
    }

    @FromJson fun jsonPeriod(period: String): Period {
        return Period.parse(period)
    }

    @ToJson fun toJson(period: Period): String {
        return period.toString()
    }
}
