/*
 * Declares Shock as a singleton Attribute with no fields of its own.
 */
package sts.cloud.secure.data.model

object Shock: Attribute()
