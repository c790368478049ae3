/*
 * Account update body that carries only the new name.
 */
package sts.cloud.secure.service.remote

data class PutAccountRequest(
    val name: String
)
