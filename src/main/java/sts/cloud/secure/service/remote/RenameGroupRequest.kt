/*
 * Request body carrying a group's new name for the rename call.
 */
package sts.cloud.secure.service.remote

data class RenameGroupRequest(val name: String)
