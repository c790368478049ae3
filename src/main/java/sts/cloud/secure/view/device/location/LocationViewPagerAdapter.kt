/*
 * Builds one pager tab per DeviceLocationType constant, in enum order, titled with the constant's
 * name and showing that tab's fragment for the device id given at construction.
 */
package sts.cloud.secure.view.device.location

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class LocationViewPagerAdapter(manager: FragmentManager, private val deviceId: Long) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = DeviceLocationType.values().size
    override fun getPageTitle(position: Int) = DeviceLocationType.values()[position].name

    /**
     * The when is exhaustive over the enum, so a new constant must also get a branch here before
     * this compiles.
     */
    override fun getItem(position: Int) = when (DeviceLocationType.values()[position]) {
        DeviceLocationType.Location -> CurrentLocationFragment.newInstance(deviceId)
        DeviceLocationType.History -> LocationHistoryFragment.newInstance(deviceId)
    }
}
