package sts.cloud.secure.view.base

/**
 * Fragments implementing this expose their options menu as a menu resource id in titleRes;
 * BaseFragment inflates it.
 */
interface MenuFragment {
    val titleRes: Int
}
