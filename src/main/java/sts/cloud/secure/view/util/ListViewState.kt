/*
 * Display states of a list screen: loading, populated, empty or error.
 */
package sts.cloud.secure.view.util

enum class ListViewState {
	LOADING,
	POPULATED,
	EMPTY,
	ERROR
}
