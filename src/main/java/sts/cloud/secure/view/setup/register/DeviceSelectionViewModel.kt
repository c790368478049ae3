/*
 * Holds the device types offered for registration and turns a tap on a row into a one-off
 * selection event for the fragment.
 */
package sts.cloud.secure.view.setup.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import sts.cloud.secure.Event
import sts.cloud.secure.data.model.DeviceType
import sts.cloud.secure.logic.FeatureFlags
import sts.cloud.secure.view.base.BaseViewModel
import sts.cloud.secure.view.util.postEvent

class DeviceSelectionViewModel : BaseViewModel() {

    private val mutableSelectedType = MutableLiveData<Event<DeviceType>>()
    val selectedType: LiveData<Event<DeviceType>> = mutableSelectedType

    /**
     * Filled once, when the view model is built, from the feature flags, so later flag changes are
     * not reflected in this list.
     */
    val deviceTypes: LiveData<List<DeviceType>> = MutableLiveData<List<DeviceType>>().apply {
        value = FeatureFlags.supportedDeviceTypes
    }

    fun selectDeviceType(type: DeviceType) {
        mutableSelectedType.postEvent(type)
    }
}
