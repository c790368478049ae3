/*
 * Shared string constants that name the owner and member roles.
 */
package sts.cloud.secure.data.model

const val ROLE_OWNER = "Owner"

const val ROLE_MEMBER = "Member"
