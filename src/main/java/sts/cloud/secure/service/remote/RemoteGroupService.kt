/*
 * Implements group operations on top of STSApi: it first gets the current account from the
 * AuthenticationStore, then sends the account-scoped request with that account's id. Private
 * extension overloads wrap bare ids in request bodies before calling the API. Methods returning
 * Completable drop any response body. Paged listing starts from the account's first page and then
 * follows the cursors the server supplies.
 */
package sts.cloud.secure.service.remote

import io.reactivex.Completable
import io.reactivex.Single
import sts.cloud.secure.data.model.Group
import sts.cloud.secure.data.model.Page
import sts.cloud.secure.service.GroupService
import sts.cloud.secure.service.auth.AuthenticationStore

class RemoteGroupService(private val api: STSApi,
                         private val authStore: AuthenticationStore) : GroupService {

    /**
     * Overload resolution picks the member that takes an AssignDeviceRequest, so this extension
     * does not call itself.
     */
    private fun STSApi.assignDevice(accountId: Long, groupId: Long, deviceId: Long): Completable =
            assignDevice(accountId, groupId, AssignDeviceRequest(deviceId))

    private fun STSApi.assignRoutine(accountId: Long, groupId: Long, routineId: Long): Single<Group.Detailed> =
            assignRoutine(accountId, groupId, AssignRoutineRequest(routineId))

    /**
     * The detailed group the API returns is dropped, so callers only learn whether the call
     * succeeded or failed.
     */
    override fun assignRoutine(groupId: Long, routineId: Long): Completable =
            authStore.getCurrentAccount().flatMap { api.assignRoutine(it.id, groupId, routineId) }.ignoreElement()

    override fun createNewGroup(name: String): Single<Group> =
            authStore.getCurrentAccount().flatMap { api.createGroup(it.id, CreateGroupRequest(name)) }

    override fun deleteGroup(groupId: Long): Completable =
            authStore.getCurrentAccount().flatMapCompletable { api.deleteGroup(it.id, groupId) }

    override fun editGroupName(groupId: Long, name: String): Single<Group.Detailed> =
            authStore.getCurrentAccount().flatMap { api.editGroup(it.id, groupId, RenameGroupRequest(name)) }

    override fun getGroup(groupId: Long): Single<Group.Detailed> =
            authStore.getCurrentAccount().flatMap { api.getGroup(it.id, groupId) }

    override fun getPage(next: String?): Single<Page<Group.Summary>> =
            if (next == null)
                /**
                 * A null cursor means the first page, which needs the account id. A non-null
                 * cursor is passed on as is, with no account lookup.
                 */
                authStore.getCurrentAccount().flatMap { api.getGroupPage(it.id) }
            else
                api.getGroupPage(next)

    override fun groupDevice(groupId: Long, deviceId: Long): Completable =
            authStore.getCurrentAccount().flatMapCompletable { api.assignDevice(it.id, groupId, deviceId) }

    override fun removeDevice(groupId: Long, deviceId: Long): Completable =
            authStore.getCurrentAccount().flatMapCompletable { api.removeDevice(it.id, groupId, deviceId) }

}
