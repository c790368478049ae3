/*
 * Request body that carries only the name of a group to create.
 */
package sts.cloud.secure.service.remote

data class CreateGroupRequest(
    val name: String
)
