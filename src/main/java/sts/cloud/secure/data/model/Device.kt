/*
 * Device record decoded from JSON using Moshi key names, with lookups that return the first status
 * attribute of a given type and turn the raw type string into an enum.
 */
package sts.cloud.secure.data.model

import com.squareup.moshi.Json

import java.io.Serializable

data class Device(
        val id: Long,
        @Json(name = "serial_number") val serialNumber: String? = null,
        @Json(name = "device_type") internal val typeString: String,
        val name: String?,
        val status: Status? = null,
        val groups: List<Long> = emptyList()
) : Serializable {

    inline fun <reified T: Attribute> getAttribute(): T? {
        return status?.attributes?.asSequence()?.filterIsInstance<T>()?.firstOrNull()
    }

    val deviceType: DeviceType get() {
        // If no constant matches, this returns Unknown instead of throwing.
        return DeviceType.values().firstOrNull { it.rawValue == typeString } ?: DeviceType.Unknown
    }
}
