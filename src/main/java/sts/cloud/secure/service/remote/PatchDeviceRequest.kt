/*
 * Device patch body with a required name and an optional free-form properties map that is null by
 * default.
 */
package sts.cloud.secure.service.remote

data class PatchDeviceRequest(
    val name: String,
    val properties: Map<String, Any>? = null
)
