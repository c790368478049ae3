package sts.cloud.secure

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.preference.PreferenceManager

import com.squareup.moshi.Moshi

import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

import sts.cloud.secure.legacy.DataStore
import sts.cloud.secure.legacy.SecureSerializer
import sts.cloud.secure.legacy.Serializer
import sts.cloud.secure.service.AccountService
import sts.cloud.secure.service.DeviceService
import sts.cloud.secure.service.GroupService
import sts.cloud.secure.service.RoutineService
import sts.cloud.secure.service.association.AssociationService
import sts.cloud.secure.service.auth.Auth0Api
import sts.cloud.secure.service.auth.AuthenticationService
import sts.cloud.secure.service.auth.AuthenticationStore
import sts.cloud.secure.service.auth.TokenInterceptor
import sts.cloud.secure.service.auth.TokenRefreshAuthenticator
import sts.cloud.secure.service.notification.NotificationHandler
import sts.cloud.secure.service.notification.SubscriptionService
import sts.cloud.secure.service.remote.STSApi
import sts.cloud.secure.view.MainActivityViewModel
import sts.cloud.secure.view.device.config.ConfigViewModel
import sts.cloud.secure.view.device.config.tracker.ConfigTrackerViewModel
import sts.cloud.secure.view.device.history.DeviceHistoryViewModel
import sts.cloud.secure.view.device.location.CurrentLocationViewModel
import sts.cloud.secure.view.device.location.DeviceLocationViewModel
import sts.cloud.secure.view.device.location.LocationHistoryViewModel
import sts.cloud.secure.view.device.settings.DeviceResetViewModel
import sts.cloud.secure.view.device.settings.DeviceSettingsViewModel
import sts.cloud.secure.view.group.devices.GroupDevicesViewModel
import sts.cloud.secure.view.group.list.GroupsViewModel
import sts.cloud.secure.view.group.settings.GroupSettingsViewModel
import sts.cloud.secure.view.membership.AddMemberViewModel
import sts.cloud.secure.view.membership.MemberDetailViewModel
import sts.cloud.secure.view.membership.MembersViewModel
import sts.cloud.secure.view.notification.NotificationsViewModel
import sts.cloud.secure.view.routine.detail.RoutineViewModel
import sts.cloud.secure.view.routine.list.RoutinesViewModel
import sts.cloud.secure.view.routine.schedule.ScheduleViewModel
import sts.cloud.secure.view.routine.settings.RoutineSettingsViewModel
import sts.cloud.secure.view.setup.assoc.AssociationViewModel
import sts.cloud.secure.view.setup.naming.NamingViewModel
import sts.cloud.secure.view.setup.register.DeviceRegistrationViewModel
import sts.cloud.secure.view.setup.register.DeviceSelectionViewModel
import sts.cloud.secure.view.signin.LoginViewModel
import sts.cloud.secure.view.signin.RegisterViewModel
import sts.cloud.secure.view.signin.ResetPasswordViewModel

/**
 * The cast of host to String throws when SERVER_URL has no host part, so a malformed URL fails as
 * soon as this module is built.
 */
val applicationModule = module {
    // Host of the backend, used for certificate pinning
    val host = Uri.parse(BuildConfig.SERVER_URL).host as String

    // Koin creates each single lazily on first get() and then shares it, so the order of these
    // definitions does not need to follow their dependencies.
    single { Moshi.Builder().build() }
    single { PreferenceManager.getDefaultSharedPreferences(androidContext()) }
    single { Serializer(get()) }
    single { SecureSerializer(androidContext(), get()) }
    single { DataStore(get(), get()) }
    single { AuthenticationStore(get()) }
    // Both HTTP clients share this one 10 MiB (10 × 1024 × 1024 = 10,485,760 bytes) cache, so only
    // one Cache object writes to cacheDir.
    single { Cache(androidContext().cacheDir, 10L * 1024 * 1024) }

    // This client has neither TokenInterceptor nor TokenRefreshAuthenticator, so requests made by
    // Auth0Api never pass through token handling themselves.
    single(named("authClient")) {
        OkHttpClient.Builder()
            .cache(get())
            .build()
    }

    single { Auth0Api(get(named("authClient")), get()) }
    single { TokenRefreshAuthenticator(get(), get()) }
    single { TokenInterceptor(get()) }

    // Pins apply only to connections to the backend host; the authClient is built without this
    // pinner.
    single {
        CertificatePinner.Builder()
            .add(host, "sha256/PLACEHOLDER_PIN=")
            .build()
    }

    // TokenInterceptor runs on every request, and OkHttp calls the authenticator only when a
    // response comes back 401.
    single(named("defaultHttpClient")) {
        OkHttpClient.Builder()
            .cache(get())
            .certificatePinner(get())
            .addInterceptor(get<TokenInterceptor>())
            .authenticator(get<TokenRefreshAuthenticator>())
            .build()
    }
    // Retrofit rejects a base URL whose path does not end in "/", so SERVER_URL must keep its
    // trailing slash.
    single {
        Retrofit.Builder()
            .baseUrl(BuildConfig.SERVER_URL)
            .client(get(named("defaultHttpClient")))
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .build()
            .create(STSApi::class.java)
    }

    single { DeviceService(get(), get()) }
    single { GroupService(get(), get()) }
    single { RoutineService(get(), get()) }
    single { SubscriptionService(get(), get()) }
    single { AccountService(get(), get()) }
    single { androidContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }
    single { NotificationHandler(androidContext(), get(), get()) }
    single { AuthenticationService(get(), get(), get()) }
    single { AssociationService(get()) }

    // Unlike the singles above, each viewModel entry gives one instance per owning screen, kept
    // across configuration changes.
    viewModel { MainActivityViewModel(get()) }
    viewModel { GroupsViewModel(get()) }
    viewModel { GroupDevicesViewModel(get(), get()) }
    viewModel { GroupSettingsViewModel(get()) }
    viewModel { DeviceHistoryViewModel(get()) }
    viewModel { DeviceLocationViewModel(get()) }
    viewModel { CurrentLocationViewModel(get()) }
    viewModel { LocationHistoryViewModel(get()) }
    viewModel { DeviceSettingsViewModel(get()) }
    viewModel { DeviceResetViewModel(get()) }
    viewModel { DeviceSelectionViewModel(get()) }
    viewModel { DeviceRegistrationViewModel(get()) }
    viewModel { NamingViewModel(get()) }
    viewModel { AssociationViewModel(get()) }
    viewModel { ConfigViewModel(get()) }
    viewModel { ConfigTrackerViewModel(get()) }
    viewModel { RoutinesViewModel(get()) }
    viewModel { RoutineSettingsViewModel(get()) }
    viewModel { RoutineViewModel(get()) }
    viewModel { ScheduleViewModel(get()) }
    viewModel { NotificationsViewModel(get()) }
    viewModel { MembersViewModel(get()) }
    viewModel { AddMemberViewModel(get()) }
    viewModel { MemberDetailViewModel(get()) }
    viewModel { LoginViewModel(get()) }
    viewModel { RegisterViewModel(get()) }
    viewModel { ResetPasswordViewModel(get()) }
}
