/*
 * Describes a string map that can also be written to, and binds one of its keys to a delegated
 * property.
 */
package sts.cloud.secure.legacy

import kotlin.properties.ReadWriteProperty

interface DataStore : Map<String, String?> {
    fun putString(key: String, value: String?)
    fun setString(key: String, value: String?) {
        putString(key, value)
    }
}

fun DataStore.via(key: String): ReadWriteProperty<Any, String?> = IndirectionProperty(key) { this }
