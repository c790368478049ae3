/*
 * Holds a user's profile and accounts.
 */
package sts.cloud.secure.data.model

data class UserInfo(
        val id: Long,
        val email: String,
        val is_active: Boolean,
        val accounts: List<Account>
) {
    /**
     * First ROLE_OWNER account, else first account; empty accounts throws NoSuchElementException.
     */
    val defaultAccount: Account get() = accounts.firstOrNull { it.role == ROLE_OWNER }
            ?: accounts.first()
}
