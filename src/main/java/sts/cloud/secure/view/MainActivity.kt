/*
 * Hosts the app's main screen: a navigation drawer, a toolbar and a NavController, with the view
 * model's LiveData streams turned into navigation, snackbars and dialogs. onCreate has to fill the
 * lateinit fields before it calls setUpNavigationListener and observeEvents, because the drawer
 * listener and the observers read them. One-shot events go through EventObserver, while the
 * account name and loading state use plain Observer so their latest value is applied again.
 * Notification intents reach the view model both on a fresh launch and through onNewIntent.
 */
package sts.cloud.secure.view

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController

import com.google.android.material.navigation.NavigationView
import com.iotglobal.stssecure.R

import org.koin.androidx.viewmodel.ext.android.viewModel

import sts.cloud.secure.EventObserver
import sts.cloud.secure.MainNavDirections
import sts.cloud.secure.databinding.ActivityMainBinding
import sts.cloud.secure.logic.error.ErrorEvent
import sts.cloud.secure.view.device.config.ConfigState
import sts.cloud.secure.view.device.config.tracker.ConfigTrackerFlowType
import sts.cloud.secure.view.device.config.tracker.ConfigTrackerState
import sts.cloud.secure.view.util.showBinary
import sts.cloud.secure.view.util.showConfirmation
import sts.cloud.secure.view.util.showDynamicBinary
import sts.cloud.secure.view.util.showSelection
import sts.cloud.secure.view.util.showSnackbar

import timber.log.Timber

class MainActivity : AppCompatActivity() {
    /**
     * These four fields are set in onCreate, and reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController
    private lateinit var binding: ActivityMainBinding
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var appBarConfiguration: AppBarConfiguration

    /**
     * Koin's viewModel delegate resolves this lazily on first access and ties it to the activity's
     * ViewModelStore.
     */
    val viewModel: MainActivityViewModel by viewModel()

    /**
     * Header index 0 is the drawer's first header view, which holds both the account name and the
     * accounts loading spinner.
     */
    private fun getAccountNameView(binding: ActivityMainBinding) =
        binding.navigationView.getHeaderView(0).findViewById(R.id.account_name) as TextView

    private fun getAccountsLoadingView(binding: ActivityMainBinding) =
        binding.navigationView.getHeaderView(0).findViewById(R.id.accounts_loading)
                as ProgressBar

    /**
     * Skips the action when the target is already shown, so picking the open screen again does not
     * stack a duplicate. If currentDestination is null, null != destinationId is true and the
     * action runs.
     */
    private fun navigateIfNeeded(destinationId: Int, @IdRes actionId: Int) {
        if (navController.currentDestination?.id != destinationId) navController.navigate(actionId)
    }

    private fun setUpNavigationListener(view: NavigationView) {
        // NavigationView holds a single item listener, so this replaces the one that
        // setupWithNavController installed. Drawer items navigate only through this when block,
        // and unmatched items just close the drawer.
        view.setNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.action_logout -> viewModel.logout()
                R.id.members_fragment -> navigateIfNeeded(
                    R.id.members_fragment,
                    R.id.action_main_nav_to_members_fragment
                )
                R.id.groups_fragment -> navigateIfNeeded(
                    R.id.groups_fragment,
                    R.id.action_main_nav_to_groups_fragment
                )
                R.id.routines_fragment -> navigateIfNeeded(
                    R.id.routines_fragment,
                    R.id.action_main_nav_to_routines_fragment
                )
                R.id.notifications_fragment -> navigateIfNeeded(
                    R.id.notifications_fragment,
                    R.id.action_main_nav_to_notifications_fragment
                )
                else -> {
                }
            }
            drawerLayout.closeDrawer(Gravity.START)
            // Returning true tells NavigationView to show the tapped item as selected.
            true
        }
    }

    /**
     * Both overloads show a snackbar anchored to the binding's root view.
     */
    fun showMessage(message: String) = binding.root.showSnackbar(message)
    fun showMessage(@StringRes messageId: Int) = binding.root.showSnackbar(messageId)

    private fun observeEvents() {
        viewModel.logoutEvent.observe(this, EventObserver {
            navController.navigate(R.id.action_main_nav_back_to_sign_in)
        })

        viewModel.enableNotifications.observe(this, EventObserver {
            showBinary(it)
        })

        viewModel.accountName.observe(this, Observer {
            getAccountNameView(binding).text = it
        })

        // While loading is true, the spinner shows and the account name is disabled, so its click
        // listener cannot call loadAccounts again mid-load.
        viewModel.loading.observe(this, Observer {
            setVisible(getAccountsLoadingView(binding), it)
            getAccountNameView(binding).isEnabled = !it
        })

        // After an account switch this goes to groups, refreshes the header data and closes the
        // drawer only if it is open.
        viewModel.accountChanged.observe(this, EventObserver {
            navController.navigate(R.id.groups_fragment)
            viewModel.refreshAccountInfo()
            if (drawerLayout.isDrawerOpen(Gravity.START)) drawerLayout.closeDrawer(Gravity.START)
        })

        viewModel.accountSelection.observe(this, EventObserver { accountPicker ->
            showSelection(accountPicker)
        })

        // Each event destructures into a destination id and its arguments.
        viewModel.navigation.observe(this, EventObserver { (id, args) ->
            navController.navigate(id, args)
        })

        // Only ErrorEvent.Expected carries a message id to show. Every other variant is logged at
        // wtf level and not shown to the user.
        viewModel.publicErrors.observe(this, EventObserver {
            if (it is ErrorEvent.Expected) showMessage(it.messageId)
            else Timber.wtf("Unexpected ErrorEvent emitted: $it")
        })
        viewModel.associationService.setupResults.observe(this, EventObserver { showMessage(it) })
        viewModel.associationService.binaryDialogs.observe(this, EventObserver {
            showBinary(it)
        })
        viewModel.associationService.confirmationDialogs.observe(this, EventObserver {
            showConfirmation(it)
        })
        viewModel.associationService.heartbeatDialogs.observe(this, EventObserver {
            showDynamicBinary(it)
        })
        // Each magnetometer id starts the config flow at ConfigState.Start, with the groups
        // destination id passed along.
        viewModel.associationService.magnetometerIds.observe(this, EventObserver {
            navController.navigate(
                MainNavDirections.actionMainNavToConfig(ConfigState.Start, it, R.id.groups_fragment)
            )
        })
        // Tracker ids start the tracker flow in Configure mode at StartConfiguration, passing null
        // as the last argument.
        viewModel.associationService.trackerIds.observe(this, EventObserver {
            navController.navigate(
                MainNavDirections.actionMainNavToConfigTracker(
                    ConfigTrackerFlowType.Configure, ConfigTrackerState.StartConfiguration,
                    it, R.id.groups_fragment, null
                )
            )
        })
    }

    private fun setLightStatusBar() {
        // The light-status-bar flag is applied only in day mode, giving dark icons on a light bar.
        val nightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        if (!nightMode) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * With an openable layout, navigateUp opens the drawer on top-level destinations and pops the
     * stack elsewhere. It falls back to the default when neither applies.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    /**
     * Back closes an open drawer first and only leaves or pops the screen when the drawer is
     * already closed.
     */
    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) drawerLayout.closeDrawer(Gravity.START)
        else super.onBackPressed()
    }

    /**
     * Public so other screens can call it. It also tells the view model that authentication
     * happened.
     */
    fun navigateToGroups() {
        navController.navigate(R.id.action_main_nav_to_groups_fragment)
        viewModel.onAuthentication()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // binding variable id of the view model
        binding.setVariable(5, viewModel)
        binding.executePendingBindings()

        drawerLayout = binding.drawerLayout
        navController = findNavController(R.id.nav_fragment)
        // The menu's item ids become top-level destinations, which show the drawer icon instead of
        // an up arrow.
        appBarConfiguration = AppBarConfiguration.Builder(binding.navigationView.menu)
            .setOpenableLayout(drawerLayout)
            .build()
        setSupportActionBar(binding.toolbar)
        setupActionBarWithNavController(navController, appBarConfiguration)
        binding.navigationView.setupWithNavController(navController)
        setUpNavigationListener(binding.navigationView)
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M) on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) setLightStatusBar()
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this
        getAccountNameView(binding).setOnClickListener { viewModel.loadAccounts() }
        observeEvents()

        // The null check limits this to a fresh launch, so recreation such as rotation neither
        // navigates again nor reprocesses the same launch intent.
        if (viewModel.isAuthenticated() && savedInstanceState == null) navigateToGroups()
        if (savedInstanceState == null) viewModel.handleNotificationIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Stores the new intent so later getIntent calls return it rather than the launch intent.
        setIntent(intent)
        viewModel.handleNotificationIntent(this.intent)
    }
}
