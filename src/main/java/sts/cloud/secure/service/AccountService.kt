/*
 * Declares reactive account operations: fetching user info, adding and removing members,
 * requesting verification, and listing or naming accounts, with paged memberships through
 * PagedGetter.
 */
package sts.cloud.secure.service

import io.reactivex.Completable
import io.reactivex.Single

import sts.cloud.secure.data.model.Account
import sts.cloud.secure.data.model.Membership
import sts.cloud.secure.data.model.UserInfo
import sts.cloud.secure.service.remote.pagination.PagedGetter

interface AccountService : PagedGetter<Membership> {

    fun getUserInfo(authId: String): Single<UserInfo>

    fun addMember(email: String): Single<Membership>

    fun removeMember(membershipId: Long): Completable

    fun requestVerification(email: String, clientId: String, ): Completable

    /**
     * Returns the whole list in one emission, unlike the paged memberships.
     */
    fun getAccounts(): Single<List<Account>>

    fun setAccountName(name: String): Completable
}
