/*
 * Gives the reset screen a read-only event stream, while triggerReset posts new events through the
 * private mutable source behind it.
 */
package sts.cloud.secure.view.device.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import sts.cloud.secure.Event
import sts.cloud.secure.view.base.BaseViewModel
import sts.cloud.secure.view.util.post

class DeviceResetViewModel : BaseViewModel() {
    private val resetTrigger = MutableLiveData<Event<Unit>>()
    val resetEvent: LiveData<Event<Unit>> = resetTrigger

    fun triggerReset() = resetTrigger.post()
}
