/*
 * Holds the state of a membership screen as LiveData, each backed by a private mutable copy that
 * only this class writes. loadMembers fetches a page from accountService, posts the member list
 * and the loading, error and multiple-member flags, then zips the list with the signed-in user id
 * to work out isOwner. onMemberSelected reads isOwner, so the flag it emits depends on loadMembers
 * having finished first. Every subscription goes into disposables and every stream error is passed
 * to emitError.
 */
package sts.cloud.secure.view.membership

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.BiFunction
import sts.cloud.secure.Event
import sts.cloud.secure.data.model.Membership
import sts.cloud.secure.data.model.ROLE_OWNER
import sts.cloud.secure.service.AccountService
import sts.cloud.secure.service.auth.AuthenticationStore
import sts.cloud.secure.view.base.BaseViewModel
import sts.cloud.secure.view.util.postEvent
import sts.cloud.secure.view.util.post
import sts.cloud.secure.view.util.updateOnLoadingSingle

class MembersViewModel(
    private val authStore: AuthenticationStore,
    private val accountService: AccountService
) : BaseViewModel() {
    private val mutableMemberSelected = MutableLiveData<Event<Pair<Membership, Boolean>>>()
    val memberSelected: LiveData<Event<Pair<Membership, Boolean>>> = mutableMemberSelected

    private val mutableNavigate = MutableLiveData<Event<Unit>>()
    val navigate: LiveData<Event<Unit>> = mutableNavigate

    /**
     * Starts as an empty list, and the flags below start false; these are set synchronously at
     * construction, so observers never see null before the first load.
     */
    private val mutableMembers = MutableLiveData<List<Membership>>().apply { value = emptyList() }
    val members: LiveData<List<Membership>> = mutableMembers

    private val mutableHasMultiple = MutableLiveData<Boolean>().apply { value = false }
    val hasMultiple: LiveData<Boolean> = mutableHasMultiple

    private val mutableIsOwner = MutableLiveData<Boolean>().apply { value = false }
    val isOwner: LiveData<Boolean> = mutableIsOwner

    private val mutableLoading = MutableLiveData<Boolean>().apply { value = false }
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableMembersError = MutableLiveData<Boolean>().apply { value = false }
    val isMembersError: LiveData<Boolean> = mutableMembersError


    /**
     * Matches on both user id and ROLE_OWNER: for members [(userId 5, owner), (userId 7, another
     * role)], userId 5 gives true and userId 7 gives false.
     */
    private fun hasOwnerMember(userId: Long, members: List<Membership>): Boolean =
        when {
            members.isNullOrEmpty() -> false
            else -> members.any { it.userId == userId && it.role == ROLE_OWNER }
        }

    fun onMemberSelected(member: Membership) {
        disposables.add(
            authStore.getUserId()
                .subscribe({
                    // The flag is true only when the selected member is not the user from
                    // authStore.getUserId() and isOwner is already true. Until loadMembers
                    // finishes, isOwner stays false.
                    mutableMemberSelected.postEvent(
                        member to (member.userId != it && (isOwner.value ?: false))
                    )
                }, ::emitError)
        )
    }

    fun triggerNavigate() = mutableNavigate.post()


    /**
     * members and hasMultiple are posted first. isOwner is posted after the page is zipped with
     * authStore.getUserId(). hasMultiple is true only for two or more members.
     */
    fun loadMembers() {
        // doOnError sits before zipWith, so only a failure of getPage sets the error flag; if
        // getUserId fails, members and hasMultiple may already be posted while isOwner keeps its
        // old value and the error goes only to emitError.
        disposables.add(
            accountService.getPage()
                .map { page -> page.results }
                .updateOnLoadingSingle(mutableLoading)
                .doOnSubscribe { mutableMembersError.postValue(false) }
                .doOnError { mutableMembersError.postValue(true) }
                .doOnSuccess(mutableMembers::postValue)
                .doOnSuccess { members -> mutableHasMultiple.postValue(members.size > 1) }
                .zipWith(
                    authStore.getUserId(),
                    BiFunction { members: List<Membership>, userId: Long ->
                        hasOwnerMember(
                            userId,
                            members
                        )
                    }
                )
                .subscribe(mutableIsOwner::postValue, ::emitError)
        )
    }
}
