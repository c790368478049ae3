package sts.cloud.secure.view.util

/**
 * A view model that receives the item picked in a selection dialog.
 */
interface SelectableViewModel {
    fun onItemSelected(item: SelectableItem)
}
