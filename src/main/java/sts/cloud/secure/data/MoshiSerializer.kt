/*
 * Implements Serializer over Moshi, picking adapters by class.
 */
package sts.cloud.secure.data

import com.squareup.moshi.Moshi
import sts.cloud.secure.legacy.Serializer

class MoshiSerializer(private val moshi: Moshi) : Serializer {
    override fun <T> deserialize(type: Class<T>, value: String): T {
        // Throws if the JSON is the literal null, because fromJson then returns null.
        return moshi.adapter<T>(type).fromJson(value)!!
    }

    override fun serialize(value: Any): String {
        return moshi.adapter(value.javaClass).toJson(value)
    }
}
