/*
 * Contract for components that take over the back action.
 */
package sts.cloud.secure.view.util

interface BackHandler {
    fun handleBack()
}
