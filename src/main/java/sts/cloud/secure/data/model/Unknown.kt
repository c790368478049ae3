/*
 * Wraps an arbitrary string-keyed map, with nullable values, as an Attribute.
 */
package sts.cloud.secure.data.model

data class Unknown(val values: Map<String, Any?>): Attribute()
