/*
 * Attribute flag for online status; fromEntry defaults it to false when absent.
 */
package sts.cloud.secure.data.model

data class ConnectionStatus(val online: Boolean) : Attribute()
