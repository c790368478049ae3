/*
 * Adds events for device selection, contacting support and opening a group to the paged list view
 * model. Each trigger is a private MutableLiveData exposed only as read-only LiveData. Values are
 * wrapped in Event, and GroupsFragment observes them with EventObserver.
 */
package sts.cloud.secure.view.group.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.iotglobal.stssecure.R
import sts.cloud.secure.Event
import sts.cloud.secure.data.model.Group
import sts.cloud.secure.logic.error.ErrorEvent
import sts.cloud.secure.service.GroupService
import sts.cloud.secure.view.base.PagedViewModel
import sts.cloud.secure.view.util.postEvent
import sts.cloud.secure.view.util.post

class GroupsViewModel (
    groupService: GroupService
) : PagedViewModel<Group.Summary>(groupService) {

    private val deviceSelectionTrigger = MutableLiveData<Event<Unit>>()
    val deviceSelectionEvents: LiveData<Event<Unit>>
        get() = deviceSelectionTrigger

    private val contactSupportTrigger = MutableLiveData<Event<Unit>>()
    val contactSupportEvents: LiveData<Event<Unit>>
        get() = contactSupportTrigger

    private val groupSelectedTrigger = MutableLiveData<Event<Group>>()
    val groupSelectedEvents: LiveData<Event<Group>>
        get() = groupSelectedTrigger

    /**
     * A null group does not navigate; it posts the expected not-ready error on the inherited
     * errors stream instead.
     */
    fun selectGroup(group: Group?) {
        when {
           group != null -> groupSelectedTrigger.postEvent(group)
            else -> errors.postEvent(ErrorEvent.Expected(R.string.error_not_ready))
        }
    }

    fun triggerDeviceSelection() = deviceSelectionTrigger.post()

    fun triggerContactSupport() = contactSupportTrigger.post()
}
