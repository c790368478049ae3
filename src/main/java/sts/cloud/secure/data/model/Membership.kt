/*
 * Parcelable record of one member's ids, contact details and role; Moshi maps userId from user_id.
 */
package sts.cloud.secure.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Membership(val id: Long, @Json(name = "user_id") val userId: Long, val name: String, val email: String, val role: String) : Parcelable {


}
