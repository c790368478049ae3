/*
 * Runs account and membership calls against STSApi, mostly scoped to the account held in
 * AuthenticationStore, so a failed account lookup fails the call before any request. getAccounts
 * refreshes the token, reads its userId and loads that user's info, and setAccountName validates
 * the name and caches the renamed account once the server accepts it.
 */
package sts.cloud.secure.service.remote

import io.reactivex.Completable
import io.reactivex.Single
import sts.cloud.secure.data.model.Account
import sts.cloud.secure.data.model.Membership
import sts.cloud.secure.data.model.Page
import sts.cloud.secure.data.model.ROLE_MEMBER
import sts.cloud.secure.data.model.UserInfo
import sts.cloud.secure.logic.ValidationException
import sts.cloud.secure.service.AccountService
import sts.cloud.secure.service.auth.AuthenticationStore
import sts.cloud.secure.service.auth.TokenRefreshAuthenticator

class RemoteAccountService(
        private val api: STSApi,
        private val authStore: AuthenticationStore,
        private val authenticator: TokenRefreshAuthenticator
) : AccountService {
    // New memberships are always created with the "Member" role
    private fun STSApi.createMembership(accountId: Long, email: String, name: String? = null): Single<Membership> {
        return createMembership(accountId, CreateMembershipRequest(name, email, ROLE_MEMBER))
    }

    private fun STSApi.editAccount(accountId: Long, name: String): Completable {
        return editAccount(accountId, PutAccountRequest(name))
    }

    override fun getAccounts() : Single<List<Account>> {
        // The refresh runs on subscription, and the token is read only after it completes; if the
        // refresh throws, the chain ends with that error and getUserInfo is never called.
        return Completable.fromAction { authenticator.refreshAndStore() }
                .andThen(authStore.getToken())
                .map { token -> token.userId }
                .flatMap { authId -> getUserInfo(authId) }
                .map { userInfo -> userInfo.accounts }
    }

    override fun getUserInfo(authId: String): Single<UserInfo> {
        return api.getUserInfo(authId)
    }

    override fun setAccountName(name: String): Completable {
        return authStore.getCurrentAccount().flatMapCompletable { account ->
            when {
                // An exception thrown inside this lambda reaches the subscriber as an error, so no
                // request is sent; whitespace-only input such as "   " fails here.
                name.isBlank() -> throw ValidationException("Name cannot be empty")
                // A zero-length name is already blank, so this check rejects only names longer
                // than 255 characters, such as a 256-character name.
                name.length !in 1..255 -> throw ValidationException("Name must be at least 1 character, but not more than 255")
                else -> api.editAccount(account.id, name).doOnComplete {
                    authStore.saveAccount(account.copy(name = name))
                }
            }
        }
    }

    override fun requestVerification(email: String, clientId: String): Completable {
        return api.requestVerification(VerificationRequest(email, clientId))
    }

    override fun addMember(email: String): Single<Membership> {
        return authStore.getCurrentAccount().flatMap { account -> api.createMembership(account.id, email) }
    }

    override fun removeMember(membershipId: Long): Completable {
        return authStore.getCurrentAccount().flatMapCompletable { account -> api.deleteMembership(account.id, membershipId) }
    }

    override fun getPage(next: String?): Single<Page<Membership>> {
        // A null cursor fetches the first page for the current account, while any other value is
        // passed on as the next-page cursor without reading the account.
        return if (next == null) {
            authStore.getCurrentAccount().flatMap { account -> api.getMemberships(account.id) }
        } else {
            api.getMemberships(next)
        }
    }
}
