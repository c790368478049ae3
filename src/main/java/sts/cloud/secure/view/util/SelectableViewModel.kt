package sts.cloud.secure.view.util

/**
 * A marker type with no members.
 */
interface SelectableViewModel
