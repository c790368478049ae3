package sts.cloud.secure.view.util

/**
 * Implemented by view models that receive the item picked in a selection dialog.
 */
interface SelectableViewModel {
    fun onItemSelected(item: SelectableItem)
}
