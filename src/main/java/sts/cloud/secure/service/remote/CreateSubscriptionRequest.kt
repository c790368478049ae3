/*
 * Subscription request body that pairs a platform string with a token string.
 */
package sts.cloud.secure.service.remote

data class CreateSubscriptionRequest(
    val platform: String,
    val token: String
)
