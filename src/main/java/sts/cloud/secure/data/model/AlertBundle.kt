/*
 * Pairs raw alert event strings with a time and derives alerts from them. Unknown strings are
 * dropped, duplicates are kept, and the result is sorted by enum order. For example, ["shock",
 * "motion", "motion"] yields MOTION, MOTION, SHOCK.
 */
package sts.cloud.secure.data.model

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime
import java.io.Serializable

data class AlertBundle(
    internal val events: List<String>,
    val time: DateTime
): Parcelable, Serializable {
    // Known alerts among the raw events, ordered by declaration order of Alert
    val alerts = events.mapNotNull { event ->
        Alert.values().firstOrNull { it.remoteName == event }
    }.sortedBy { it.ordinal }

    override fun describeContents() = 0
    /**
     * Only events and time are written. createFromParcel reads them back in this same order, and
     * alerts is recomputed by the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(events)
        parcel.writeSerializable(time)
    }

    companion object CREATOR : Parcelable.Creator<AlertBundle> {
        override fun createFromParcel(parcel: Parcel) = AlertBundle(
            parcel.createStringArrayList(),
            parcel.readSerializable() as DateTime
        )

        override fun newArray(size: Int) = arrayOfNulls<AlertBundle>(size)
    }
}
