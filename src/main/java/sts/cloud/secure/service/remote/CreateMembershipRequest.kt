package sts.cloud.secure.service.remote

/**
 * Membership request body where name is optional and defaults to null, while email and role are
 * required.
 */
data class CreateMembershipRequest(
    val name: String? = null,
    val email: String,
    val role: String
)
