package sts.cloud.secure.view.base

/**
 * Fragments implementing this expose their options menu as a menu resource id in menuId;
 * BaseFragment inflates it.
 */
interface MenuFragment {
    val menuId: Int
}
