package sts.cloud.secure.view.base

/**
 * Fragments implementing this expose their title as a string resource id.
 */
interface MenuFragment {
    val titleRes: Int
}
