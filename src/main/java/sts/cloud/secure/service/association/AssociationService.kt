/*
 * Declares what an association flow exposes to views: one-shot Event streams for setup results,
 * three dialog kinds and magnetometer or tracker ids to configure, a loading flag, and
 * onAssociation, which starts the flow.
 */
package sts.cloud.secure.service.association

import androidx.lifecycle.LiveData
import sts.cloud.secure.Event
import sts.cloud.secure.view.base.DialogViewModel
import sts.cloud.secure.view.setup.AssociatedPayload

interface AssociationService {
    val setupResults: LiveData<Event<Int>>
    val binaryDialogs: LiveData<Event<DialogViewModel.Binary>>
    val confirmationDialogs: LiveData<Event<DialogViewModel.Confirmation>>
    val heartbeatDialogs: LiveData<Event<DialogViewModel.BinaryWithDynamicMessage>>
    val magnetometerIds: LiveData<Event<Long>>
    val trackerIds: LiveData<Event<Long>>
    val loading: LiveData<Boolean>

    fun onAssociation(association: AssociatedPayload)
}
