/*
 * Contract for per-user notification settings and the push subscription lifecycle; register's null
 * default lets an implementation obtain the token itself, as RemoteSubscriptionService does
 * through Firebase.
 */
package sts.cloud.secure.service.notification

import io.reactivex.Completable
import io.reactivex.Single
import sts.cloud.secure.data.model.NotificationSettings
import sts.cloud.secure.data.model.Subscription

interface SubscriptionService {
    fun getNotificationSettings(userId: Long): Single<NotificationSettings>
    fun setPushNotificationsEnabled(userId: Long, enabled: Boolean): Single<NotificationSettings>
    fun updateNotificationSettings(userId: Long, settings: NotificationSettings): Single<NotificationSettings>
    fun register(token: String? = null): Single<Subscription>
    fun unregister(): Completable
    fun disablePushNotifications(): Single<NotificationSettings>
}
