package sts.cloud.secure.legacy

/**
 * deserialize must accept what serialize returns; SecureSerializer layers encryption over that
 * pair.
 */
interface Serializer {
    fun serialize(value: Any): String
    fun <T> deserialize(type: Class<T>, value: String): T
}
