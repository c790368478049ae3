/*
 * A group of lights identified by an id and a required name.
 */
package sts.cloud.secure.data.model

data class LightGroup(val id: Long, val name: String)
