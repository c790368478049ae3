/*
 * Lists the four states a remote paged request can be in.
 */
package sts.cloud.secure.service.remote.pagination

enum class RequestState { LOADING, REFRESHING, ERROR, LOADED }
