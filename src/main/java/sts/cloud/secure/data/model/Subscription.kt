/*
 * Holds a subscription's id, platform and token as plain strings, compared by value.
 */
package sts.cloud.secure.data.model

data class Subscription( val id: String, val platform: String, val token: String)
