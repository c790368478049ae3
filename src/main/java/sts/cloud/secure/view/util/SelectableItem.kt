/*
 * Id-and-name choice entry; combineWith returns a new list with this item first.
 */
package sts.cloud.secure.view.util

data class SelectableItem(val id: String, val name: String) {
	fun combineWith(existing: List<SelectableItem>) = listOf(this) + existing
}
