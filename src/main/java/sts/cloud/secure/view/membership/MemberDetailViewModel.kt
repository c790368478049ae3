/*
 * Holds one membership for a detail screen and lets the user remove it only after a confirmation
 * dialog. delete only posts a Confirmation event. The removal request starts when that dialog's
 * action lambda calls deleteMember, so the view must observe confirmation and run the lambda. The
 * Completable from AccountService.removeMember is tied to mutableLoading and added to disposables.
 * Success posts a one-shot deleted event, and a failure is passed to emitError.
 */
package sts.cloud.secure.view.membership

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.iotglobal.stssecure.R
import sts.cloud.secure.Event
import sts.cloud.secure.data.model.Membership
import sts.cloud.secure.service.AccountService
import sts.cloud.secure.view.base.BaseViewModel
import sts.cloud.secure.view.base.DialogViewModel
import sts.cloud.secure.view.util.post
import sts.cloud.secure.view.util.postEvent
import sts.cloud.secure.view.util.updateOnLoadingCompletable

class MemberDetailViewModel(
    private val accountService: AccountService,
    memberInfo: Membership,
    deletable: Boolean
) : BaseViewModel() {
    /**
     * member and deletable are set once from the constructor arguments and never change here; the
     * MutableLiveData is exposed only as read-only LiveData.
     */
    val member: LiveData<Membership> =
        MutableLiveData<Membership>().apply {
            this.value = memberInfo
        }

    val deletable: LiveData<Boolean> =
        MutableLiveData<Boolean>().apply {
            this.value = deletable
        }

    /**
     * Event wrappers make deleted and confirmation one-shot signals, so they are not acted on
     * again when an observer re-subscribes.
     */
    private val mutableDeleted = MutableLiveData<Event<Unit>>()
    val deleted: LiveData<Event<Unit>> = mutableDeleted

    private val mutableConfirmation = MutableLiveData<Event<DialogViewModel.Confirmation>>()
    val confirmation: LiveData<Event<DialogViewModel.Confirmation>> = mutableConfirmation

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private fun deleteMember(memberId: Long) {
        disposables.add(
            accountService
                .removeMember(memberId)
                .updateOnLoadingCompletable(mutableLoading)
                .subscribe(
                    { mutableDeleted.post() },
                    { throwable: Throwable -> emitError(throwable) }
                )
        )
    }

    /**
     * The member is captured by the lambda below, and nothing is sent to the account service when
     * this is called.
     */
    fun delete(member: Membership) {
        mutableConfirmation.postEvent(
            DialogViewModel.Confirmation(
                R.string.membership_remove_title,
                R.string.membership_remove_message,
                R.string.membership_remove_action,
                R.string.cancel
            ) {
                // Only the id is used. The removal runs only if the dialog invokes this action
                // lambda.
                deleteMember(member.id)
            }
        )
    }
}
