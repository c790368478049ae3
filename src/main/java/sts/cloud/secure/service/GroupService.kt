/*
 * Declares reactive group operations: detailed lookup, creating, renaming and deleting groups,
 * assigning routines and adding or removing devices, with paged summaries via PagedGetter.
 */
package sts.cloud.secure.service

import io.reactivex.Completable
import io.reactivex.Single

import sts.cloud.secure.data.model.Group
import sts.cloud.secure.service.remote.pagination.PagedGetter

interface GroupService : PagedGetter<Group.Summary> {

    fun getGroup(groupId: Long): Single<Group.Detailed>

    fun assignRoutine(groupId: Long, routineId: Long): Completable

    /**
     * Returns the base Group type, while lookup and rename return Group.Detailed.
     */
    fun createNewGroup(name: String): Single<Group>

    fun editGroupName(groupId: Long, name: String): Single<Group.Detailed>

    fun deleteGroup(groupId: Long): Completable

    fun removeDevice(groupId: Long, deviceId: Long): Completable

    fun groupDevice(groupId: Long, deviceId: Long): Completable
}
