/*
 * Delegates a property to one fixed key, asking the supplier for the store on every read and write
 * instead of keeping it.
 */
package sts.cloud.secure.legacy

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class IndirectionProperty(
    private val key: String,
    private val store: () -> DataStore
) : ReadWriteProperty<Any, String?> {
    override fun getValue(thisRef: Any, property: KProperty<*>) = store().get(key)
    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        store().setString(key, value)
    }
}
