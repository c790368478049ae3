/*
 * Wires the app's object graph for Koin. One module declares shared singletons for preferences,
 * serialization, authentication, caching, HTTP clients and the backend API, then the remote
 * services and every screen's view model. Each definition comes from a factory object or its
 * instance and is created when first requested, so the order of lines does not set the order of
 * creation. Two OkHttp builder helpers at the end attach a logging interceptor.
 */
package sts.cloud.secure

import android.net.Uri

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

import sts.cloud.secure.legacy.DataStore
import sts.cloud.secure.legacy.Serializer
import sts.cloud.secure.service.AccountService
import sts.cloud.secure.service.DeviceService
import sts.cloud.secure.service.GroupService
import sts.cloud.secure.service.RoutineService
import sts.cloud.secure.service.association.AssociationService
import sts.cloud.secure.service.auth.AuthenticationService
import sts.cloud.secure.service.auth.AuthenticationStore
import sts.cloud.secure.service.notification.NotificationHandler
import sts.cloud.secure.service.notification.SubscriptionService

val applicationModule = module {
    // Host of the backend, used for certificate pinning
    val host = Uri.parse(BuildConfig.SERVER_URL).host as String

    single(definition = MoshiFactory)
    single(definition = SharedPreferencesFactory)
    // The explicit type arguments here and below register each definition under that interface, so
    // lookups by Serializer, DataStore and the rest resolve; without them Koin keys the definition
    // by the factory's return type.
    single<Serializer>(definition = MoshiSerializerFactory)
    single(definition = SecureSerializerFactory.instance)
    single<DataStore>(definition = PreferencesDataStoreFactory.instance)
    single<AuthenticationStore>(definition = SecureAuthenticationStoreDefinition.instance)
    // The backend client keeps its responses in this one 10 MiB (10 × 1024 × 1024 = 10,485,760
    // bytes) cache in cacheDir.
    single(definition = CacheDefinition.instance)

    // Bound under a name, so any code resolving this client must pass named("authClient"), and an
    // unqualified lookup will not match it.
    single(named("authClient"), definition = AuthClientDefinition.instance)

    single(definition = Auth0ApiDefinition.instance)
    single(definition = TokenRefreshAuthenticatorFactory)
    single(definition = TokenInterceptorFactory)

    // Receives the host parsed above, so the pinner follows whatever host SERVER_URL names in this
    // build.
    single(definition = CertificatePinnerFactory(host))

    // Its qualifier keeps this definition apart from the authClient one, so callers must ask for
    // named("defaultHttpClient") to get it.
    single(named("defaultHttpClient"), definition = DefaultHttpClientFactory)
    single(definition = StsApiFactory)

    single<DeviceService>(definition = RemoteDeviceServiceFactory)
    single<GroupService>(definition = RemoteGroupServiceFactory)
    single<RoutineService>(definition = RemoteRoutineServiceFactory)
    single<SubscriptionService>(definition = RemoteSubscriptionServiceFactory)
    single<AccountService>(definition = RemoteAccountServiceFactory)
    single(definition = NotificationManagerFactory)
    single<NotificationHandler>(definition = PushNotificationHandlerFactory)
    single<AuthenticationService>(definition = SecureAuthenticationServiceFactory)
    single<AssociationService>(definition = RemoteAssociationServiceFactory)

    // viewModel definitions give each ViewModel owner its own instance, kept across configuration
    // changes, unlike the single definitions above, which are shared.
    viewModel(definition = MainActivityViewModelFactory)
    viewModel(definition = GroupsViewModelFactory)
    viewModel(definition = GroupDevicesViewModelFactory)
    viewModel(definition = GroupSettingsViewModelFactory)
    viewModel(definition = DeviceHistoryViewModelFactory)
    viewModel(definition = DeviceLocationViewModelFactory)
    viewModel(definition = CurrentLocationViewModelFactory)
    viewModel(definition = LocationHistoryViewModelFactory)
    viewModel(definition = DeviceSettingsViewModelFactory)
    viewModel(definition = DeviceResetViewModelFactory)
    viewModel(definition = DeviceSelectionViewModelFactory)
    viewModel(definition = DeviceRegistrationViewModelFactory)
    viewModel(definition = NamingViewModelFactory)
    viewModel(definition = AssociationViewModelFactory.instance)
    viewModel(definition = ConfigViewModelFactory.instance)
    viewModel(definition = ConfigTrackerViewModelFactory.instance)
    viewModel(definition = RoutinesViewModelFactory.instance)
    viewModel(definition = RoutineSettingsViewModelFactory.instance)
    viewModel(definition = RoutineViewModelFactory.instance)
    viewModel(definition = ScheduleViewModelFactory.instance)
    viewModel(definition = NotificationsViewModelFactory.instance)
    viewModel(definition = MembersViewModelFactory.instance)
    viewModel(definition = AddMemberViewModelFactory.instance)
    viewModel(definition = MemberDetailViewModelFactory.instance)
    viewModel(definition = LoginViewModelFactory.instance)
    viewModel(definition = RegisterViewModelFactory.instance)
    viewModel(definition = ResetPasswordViewModelFactory.instance)
}

/**
 * Returns the same module object on every call rather than building a new one.
 */
fun getModule() = applicationModule

/**
 * Adds one HttpLoggingInterceptor set to Level.NONE, which logs nothing, and returns the builder
 * through apply so calls can be chained.
 */
private fun OkHttpClient.Builder.addLoggingInterceptor() = apply {
    HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }.also { addInterceptor(it) }
}

/**
 * Public entry to the private helper; calling it twice on one builder adds two interceptors.
 */
fun OkHttpClient.Builder.withLogging() = addLoggingInterceptor()
