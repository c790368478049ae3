/*
 * Turns a string property delegate into a typed one, serializing on write and deserializing on
 * read.
 */
package sts.cloud.secure.legacy

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class WrappedProperty<T>(
    private val cls: Class<T>,
    private val delegate: ReadWriteProperty<Any, String?>,
    private val serializer: Serializer
) : ReadWriteProperty<Any, T?> {
    /**
     * A null stored string yields null without reaching the serializer, and setting null likewise
     * stores null.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): T? = delegate
        .getValue(thisRef, property)
        ?.let { serializer.deserialize(cls, it) }
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) = delegate.setValue(
        thisRef = thisRef,
        property = property,
        value = value?.let { serializer.serialize(it) }
    )
}
