/*
 * Declares the Retrofit HTTP endpoints for the accounts, devices, groups, routines, memberships,
 * user, subscription and registration resources, each returning an RxJava Single for a parsed body
 * or a Completable when the body is ignored. Every path is assembled from the companion's
 * constants, so account-scoped calls must supply the accountId path value that ACCOUNTS_PATH
 * embeds. List endpoints come in pairs: one builds the first page from ids, and an @Url overload
 * fetches a later page from a full link the server returns in Page. Endpoints share no state; call
 * order is left to callers.
 */
package sts.cloud.secure.service.remote

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url

import sts.cloud.secure.data.model.AlertBundle
import sts.cloud.secure.data.model.Configuration
import sts.cloud.secure.data.model.Device
import sts.cloud.secure.data.model.Group
import sts.cloud.secure.data.model.LightGroup
import sts.cloud.secure.data.model.Location
import sts.cloud.secure.data.model.Membership
import sts.cloud.secure.data.model.NotificationSettings
import sts.cloud.secure.data.model.Page
import sts.cloud.secure.data.model.Routine
import sts.cloud.secure.data.model.Subscription
import sts.cloud.secure.data.model.UserInfo

interface STSApi {
    // Accounts API
    @GET("$GROUPS_PATH?$DEVICE_ALERTS&$SUMMARY")
    fun getGroupPage(@Path(ACCOUNT_ID) accountId: Long): Single<Page<Group.Summary>>
    @GET
    fun getGroupPage(@Url url: String): Single<Page<Group.Summary>>

    /**
     * Shares the same PATCH endpoint as editGroup; only the body type differs, which decides which
     * group fields are sent.
     */
    @PATCH("$GROUPS_PATH{$GROUP_ID}/")
    fun assignRoutine(
        @Path(ACCOUNT_ID) accountId: Long,
        @Path(GROUP_ID) groupId: Long,
        @Body request: AssignRoutineRequest
    ): Single<Group.Detailed>

    @POST(GROUPS_PATH)
    fun createGroup(@Path(ACCOUNT_ID) accountId: Long, @Body body: CreateGroupRequest): Single<Group.Detailed>

    /**
     * Example: accountId 7 and groupId 3 give
     * "/api/v1/accounts/7/groups/3?includeDeviceManagementAlerts=true".
     */
    @GET("$GROUPS_PATH{$GROUP_ID}?$DEVICE_ALERTS")
    fun getGroup(@Path(ACCOUNT_ID) accountId: Long, @Path(GROUP_ID) groupId: Long): Single<Group.Detailed>

    @DELETE("$GROUPS_PATH{$GROUP_ID}/")
    fun deleteGroup(@Path(ACCOUNT_ID) accountId: Long, @Path(GROUP_ID) groupId: Long): Completable

    @PATCH("$GROUPS_PATH{$GROUP_ID}/")
    fun editGroup(
        @Path(ACCOUNT_ID) accountId: Long,
        @Path(GROUP_ID) groupId: Long,
        @Body body: RenameGroupRequest
    ): Single<Group.Detailed>

    /**
     * Posts to the group's devices collection; Completable means only success or failure is
     * reported.
     */
    @POST("$GROUPS_PATH{$GROUP_ID}/devices/")
    fun assignDevice(
        @Path(ACCOUNT_ID) accountId: Long,
        @Path(GROUP_ID) groupId: Long,
        @Body request: AssignDeviceRequest
    ): Completable

    @DELETE("$GROUPS_PATH{$GROUP_ID}/devices/{$DEVICE_ID}/")
    fun removeDevice(
        @Path(ACCOUNT_ID) accountId: Long,
        @Path(GROUP_ID) groupId: Long,
        @Path(DEVICE_ID) deviceId: Long
    ): Completable

    @GET
    fun getDevicePage(@Url url: String): Single<Page<Device>>
    @GET(DEVICES_PATH)
    fun getDevicePage(@Path(ACCOUNT_ID) accountId: Long): Single<Page<Device>>

    @GET("$DEVICES_PATH{$DEVICE_ID}/?$DEVICE_ALERTS")
    fun getDevice(@Path(ACCOUNT_ID) accountId: Long, @Path(DEVICE_ID) deviceId: Long): Single<Device>

    @GET("$DEVICES_PATH{$DEVICE_ID}/history/")
    fun getDeviceHistory(@Path(ACCOUNT_ID) accountId: Long, @Path(DEVICE_ID) deviceId: Long): Single<Page<AlertBundle>>

    @GET("$DEVICES_PATH{$DEVICE_ID}/location-history/")
    fun getDeviceLocationHistory(@Path(ACCOUNT_ID) accountId: Long, @Path(DEVICE_ID) deviceId: Long): Single<Page<Location>>

    /**
     * PUT with no body; the action is named by the path alone.
     */
    @PUT("$DEVICES_PATH{$DEVICE_ID}/reset/")
    fun resetDevice(@Path(ACCOUNT_ID) accountId: Long, @Path(DEVICE_ID) deviceId: Long): Completable

    @PATCH("$DEVICES_PATH{$DEVICE_ID}/")
    fun editDevice(
        @Path(ACCOUNT_ID) accountId: Long,
        @Path(DEVICE_ID) deviceId: Long,
        @Body request: PatchDeviceRequest
    ): Single<Device>

    /**
     * Geofence and heartbeat edits PATCH the same configuration resource with different bodies;
     * getConfiguration reads it back.
     */
    @PATCH("$DEVICES_PATH{$DEVICE_ID}/configuration/")
    fun editGeofenceConfiguration(
        @Path(ACCOUNT_ID) accountId: Long,
        @Path(DEVICE_ID) deviceId: Long,
        @Body request: GeofenceRequest
    ): Completable

    @PATCH("$DEVICES_PATH{$DEVICE_ID}/configuration/")
    fun editHeartbeatConfiguration(
        @Path(ACCOUNT_ID) accountId: Long,
        @Path(DEVICE_ID) deviceId: Long,
        @Body request: HeartbeatRequest
    ): Completable

    @GET("$DEVICES_PATH{$DEVICE_ID}/configuration/")
    fun getConfiguration(@Path(ACCOUNT_ID) accountId: Long, @Path(DEVICE_ID) deviceId: Long): Single<Configuration>

    @POST(DEVICES_PATH)
    fun createDevice(
        @Path(ACCOUNT_ID) accountId: Long,
        @Body request: CreateDeviceRequest
    ): Single<Device>

    /**
     * Notification settings sit under the account rather than USERS_PATH, so both the account id
     * and a numeric user id are needed.
     */
    @GET("${ACCOUNTS_PATH}users/{$USER_ID}/unified-notifications/")
    fun getNotificationSettings(
        @Path(ACCOUNT_ID) accountId: Long,
        @Path(USER_ID) userId: Long
    ): Single<NotificationSettings>

    /**
     * The whole settings object is sent with PUT, and the server's stored version is returned.
     */
    @PUT("${ACCOUNTS_PATH}users/{$USER_ID}/unified-notifications/")
    fun editNotificationSettings(
            @Path(ACCOUNT_ID) accountId: Long,
            @Path(USER_ID) userId: Long,
            @Body request: NotificationSettings
    ): Single<NotificationSettings>

    /**
     * Concatenating constants yields the same compile-time string as the template form used
     * elsewhere.
     */
    @DELETE(DEVICES_PATH + "{$DEVICE_ID}/")
    fun deleteDevice(
        @Path(ACCOUNT_ID) accountId: Long,
        @Path(DEVICE_ID) deviceId: Long
    ): Completable

    @GET(ROUTINES_PATH + "{" + ROUTINE_ID + "}/")
    fun getRoutine(
        @Path(ACCOUNT_ID) accountId: Long,
        @Path(ROUTINE_ID) routineId: Long
    ): Single<Routine>

    @GET(ROUTINES_PATH + "{" + ROUTINE_ID + "}/groups")
    fun getRoutineGroups(
            @Path(ACCOUNT_ID) accountId: Long,
            @Path(ROUTINE_ID) routineId: Long
    ): Single<Page<LightGroup>>

    /**
     * Sends the full Routine with PUT and returns the stored routine.
     */
    @PUT(ROUTINES_PATH + "{" + ROUTINE_ID + "}/")
    fun editRoutine(
        @Path(ACCOUNT_ID) accountId: Long,
        @Path(ROUTINE_ID) routineId: Long,
        @Body routine: Routine
    ): Single<Routine>

    @POST(ROUTINES_PATH)
    fun createRoutine(
        @Path(ACCOUNT_ID) accountId: Long,
        @Body routine: CreateRoutineRequest
    ): Single<Routine>

    @DELETE(ROUTINES_PATH + "{" + ROUTINE_ID + "}/")
    fun deleteRoutine(
        @Path(ACCOUNT_ID) accountId: Long,
        @Path(ROUTINE_ID) routineId: Long
    ): Completable

    @GET
    fun getRoutines(@Url url: String): Single<Page<Routine>>
    @GET(ROUTINES_PATH)
    fun getRoutines(@Path(ACCOUNT_ID) accountId: Long): Single<Page<Routine>>

    @GET(MEMBERSHIPS_PATH)
    fun getMemberships(@Path(ACCOUNT_ID) accountId: Long): Single<Page<Membership>>

    @GET
    fun getMemberships(@Url url: String): Single<Page<Membership>>

    @POST(MEMBERSHIPS_PATH)
    fun createMembership(
        @Path(ACCOUNT_ID) accountId: Long,
        @Body request: CreateMembershipRequest
    ): Single<Membership>

    @DELETE(MEMBERSHIPS_PATH + "{" + MEMBERSHIP_ID + "}/")
    fun deleteMembership(
        @Path(ACCOUNT_ID) accountId: Long,
        @Path(MEMBERSHIP_ID) membershipId: Long
    ): Completable

    /**
     * Targets the account resource itself, "/api/v1/accounts/{accountId}/".
     */
    @PUT(ACCOUNTS_PATH)
    fun editAccount(@Path(ACCOUNT_ID) accountId: Long, @Body request: PutAccountRequest): Completable

    // User API
    @GET("$USERS_PATH{$AUTH_ID}")
    fun getUserInfo(@Path(AUTH_ID) authId: String): Single<UserInfo>

    /**
     * Subscriptions are keyed by the string authId, not the numeric account or user ids.
     */
    @POST(SUBSCRIPTIONS_PATH)
    fun createSubscription(
        @Path(AUTH_ID) authId: String,
        @Body request: CreateSubscriptionRequest
    ): Single<Subscription>

    @DELETE(SUBSCRIPTIONS_PATH + "{" + SUBSCRIPTION_ID + "}")
    fun deleteSubscription(
        @Path(AUTH_ID) authId: String,
        @Path(SUBSCRIPTION_ID) subscriptionId: String
    ): Completable

    // Registration API
    @POST(USERS_PATH)
    fun register(@Body request: RegisterRequest): Completable

    /**
     * Sits directly under BASE_PATH with no account or user id, so it can be called before an
     * account exists.
     */
    @POST("$BASE_PATH/verifications/")
    fun requestVerification(@Body request: VerificationRequest): Completable

    /**
     * All values are const so they can be used inside annotation arguments, which must be
     * compile-time constants.
     */
    companion object {
        private const val USER_ID = "userId"
        private const val ACCOUNT_ID = "accountId"
        private const val AUTH_ID = "authId"
        private const val DEVICE_ID = "deviceId"
        private const val GROUP_ID = "groupId"
        private const val MEMBERSHIP_ID = "membershipId"
        private const val ROUTINE_ID = "routineId"
        /**
         * Query flags are appended after "?" and joined with "&" in the path strings above.
         */
        private const val DEVICE_ALERTS = "includeDeviceManagementAlerts=true"
        private const val SUMMARY = "summary=true"
        private const val SUBSCRIPTION_ID = "subscriptionId"
        /**
         * The leading slash makes Retrofit resolve these paths from the host root of the base URL,
         * replacing any path that base URL has.
         */
        private const val BASE_PATH = "/api/v1"
        private const val ACCOUNTS_PATH = "$BASE_PATH/accounts/{$ACCOUNT_ID}/"
        private const val DEVICES_PATH = "${ACCOUNTS_PATH}devices/"
        private const val GROUPS_PATH = "${ACCOUNTS_PATH}groups/"
        private const val MEMBERSHIPS_PATH = "${ACCOUNTS_PATH}memberships/"
        private const val ROUTINES_PATH = "${ACCOUNTS_PATH}routines/"
        private const val USERS_PATH = "$BASE_PATH/users/"
        private const val SUBSCRIPTIONS_PATH = "$USERS_PATH{$AUTH_ID}/subscriptions/"
    }
}
