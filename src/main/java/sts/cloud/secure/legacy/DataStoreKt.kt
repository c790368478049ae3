@file:JvmName("DataStoreKt")

package sts.cloud.secure.legacy

import kotlin.properties.ReadWriteProperty

/**
 * The store is looked up again on every access; the delegate caches nothing.
 */
fun DataStore.via(key: String): ReadWriteProperty<Any, String?> = IndirectionProperty(key) { this }
