/*
 * Singleton Attribute subtype with no data, so every use is the same instance.
 */
package sts.cloud.secure.data.model

object Motion : Attribute()
