/*
 * Account record whose displayName uses a fixed label when name is null or blank.
 */
package sts.cloud.secure.data.model

data class Account(
    val id: Long,
    val name: String?,
    val role: String?
) {
    val displayName: String
        get() {
            return if (name.isNullOrBlank()) "My account"
            else name
        }
}
