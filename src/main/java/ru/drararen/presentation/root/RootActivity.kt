/*
 * Chooses which screen the app's single navigation graph starts on and resets the graph whenever
 * that choice changes. Once the view model has loaded, the start screen is onboarding, PIN sign-in
 * or sign-in. Later changes come from logout, profile deletion, email confirmation, deep links and
 * push extras. Each of these changes calls setGraph with a new start destination, so the back
 * stack starts over. navController is assigned in initBottomNavigation, which has to run before
 * anything else uses it. A network receiver, registered from onResume to onPause, calls
 * checkNetwork to switch between the bottom bar and the no-internet view.
 */
package ru.drararen.presentation.root

import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.URLUtil
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drararen.R
import ru.drararen.common.Const
import ru.drararen.common.NetworkStatusReceiver
import ru.drararen.common.isNetworkAvailable
import ru.drararen.databinding.ActivityRootBinding
import ru.drararen.mobile_services.sendNotification
import ru.drararen.presentation.base.BaseFragment
import ru.drararen.presentation.base.getBundle
import ru.drararen.presentation.screens.auth.sign_in.SignInFragment
import ru.drararen.presentation.screens.faq.main.FaqFragment
import ru.drararen.presentation.screens.flip.to_additional_data.FlipToAdditionalDataFragment
import ru.drararen.presentation.screens.main.MainAction
import ru.drararen.presentation.screens.main.MainArgs
import ru.drararen.presentation.screens.main.MainFragment
import ru.drararen.presentation.screens.profile.main.ProfileFragment
import ru.drararen.presentation.screens.wallet.main.WalletFragment
import ru.drararen.utils.ext.navigateSafe
import ru.drararen.utils.ext.setGraph
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class RootActivity : AppCompatActivity() {

    private val viewModel: RootViewModel by viewModel()
    private lateinit var binding: ActivityRootBinding

    /**
     * Built lazily with checkNetwork as its callback, so the same instance is registered in
     * onResume and unregistered in onPause.
     */
    private val networkStatusReceiver by lazy { NetworkStatusReceiver(::checkNetwork) }
    /**
     * Assigned in initBottomNavigation; any use before that call throws.
     */
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSplash()
        // Cancels every notification this app is showing, each time the activity is created.
        clearPushNotifications()
        binding = ActivityRootBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initNoInternetView()
        // Must run before the setGraph below and before observeViewModel, because both read
        // navController.
        initBottomNavigation()
        // A recreated activity gets no new loading result, so the graph is set here and the
        // navigation's saved screens come back.
        if (savedInstanceState != null) navController.setGraph(R.navigation.nav_graph)
        observeViewModel()
    }

    // Sends a test notification every 15 seconds, indefinitely.
    private suspend fun runTestNotificationsQueue() {
        delay(1.toDuration(DurationUnit.MINUTES).inWholeMilliseconds / 4)
        applicationContext.sendNotification(
            "test",
            "test",
            null,
            null,
            "10629",
        )
        runTestNotificationsQueue()
    }

    private fun initSplash() {
        // The splash stays while the value is true and also while it is still null. Only an
        // explicit false lets it close.
        installSplashScreen().setKeepOnScreenCondition { viewModel.isDataLoading.value != false }
    }

    private fun clearPushNotifications() {
        NotificationManagerCompat.from(this).cancelAll()
    }

    private fun initNoInternetView() {
        binding.closeButton.setOnClickListener {
            // Re-checks connectivity on demand, so the no-internet view closes only if the network
            // is actually back.
            checkNetwork(isNetworkAvailable())
        }
    }

    private fun initBottomNavigation() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.hostFragment) as NavHostFragment
        navController = navHostFragment.navController
        // Runs on every destination change. Each arrival at nav_main re-reads the activity's
        // stored intent. That is why handleIntent clears its data and push extras after use:
        // otherwise they would be acted on again.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.root.post {
                // Posted to a later main-thread message instead of navigating inside the listener
                // callback.
                if (destination.id == R.id.nav_main) handleIntent(intent = intent)
            }
        }
        binding.bottomNavigationView.setupWithNavController(navController)
        // Replaces the item listener installed by setupWithNavController. Switching tabs therefore
        // resets the whole graph with that tab as the start destination, so each tab opens with a
        // fresh back stack.
        binding.bottomNavigationView.setOnItemSelectedListener { item ->
            val currentFragment = getCurrentFragment()
            when (item.itemId) {
                R.id.nav_main -> {
                    if (currentFragment !is MainFragment) {
                        navController.setGraph(R.navigation.nav_graph, R.id.nav_main)
                        return@setOnItemSelectedListener true
                    }
                }

                R.id.nav_wallet -> {
                    if (currentFragment !is WalletFragment) {
                        navController.setGraph(R.navigation.nav_graph, R.id.nav_wallet)
                        return@setOnItemSelectedListener true
                    }
                }

                R.id.nav_faq -> {
                    if (currentFragment !is FaqFragment) {
                        navController.setGraph(R.navigation.nav_graph, R.id.nav_faq)
                        return@setOnItemSelectedListener true
                    }
                }

                R.id.nav_profile -> {
                    if (currentFragment !is ProfileFragment) {
                        navController.setGraph(R.navigation.nav_graph, R.id.nav_profile)
                        return@setOnItemSelectedListener true
                    }
                }
            }
            // Returned when the tapped tab's screen is already showing, so the selection and the
            // graph stay as they are.
            return@setOnItemSelectedListener false
        }
    }

    private fun observeViewModel() {
        viewModel.isDataLoading.observe(this) { isDataLoading ->
            if (isDataLoading) return@observe
            when {
                // If onboarding was viewed, the PIN setting picks nav_pin_sign_in or nav_sign_in.
                // If it was never viewed, nav_onboarding is used regardless of PIN.
                viewModel.isOnboardingViewed && viewModel.isPinEnabled -> navController.setGraph(
                    R.navigation.nav_graph,
                    R.id.nav_pin_sign_in,
                )

                viewModel.isOnboardingViewed && !viewModel.isPinEnabled -> navController.setGraph(
                    R.navigation.nav_graph,
                    R.id.nav_sign_in,
                )

                else -> navController.setGraph(
                    R.navigation.nav_graph,
                    R.id.nav_onboarding,
                )
            }
        }
        viewModel.isProfileDelete.observe(this) { isProfileDelete ->
            if (isProfileDelete) {
                // User data is cleared before the graph is reset to the flip screen. The exit
                // branch below does the same without the deleted flag.
                viewModel.clearUserData(isDeleted = true)
                navController.setGraph(R.navigation.nav_graph, R.id.nav_flip_to_sign_in)
            }
        }
        viewModel.isExit.observe(this) { isExit ->
            if (isExit) {
                viewModel.clearUserData()
                navController.setGraph(R.navigation.nav_graph, R.id.nav_sign_in)
            }
        }
        viewModel.emailConfirmed.observe(this) {
            val currentFragment = getCurrentFragment()
            // Skipped while the sign-in or additional-data flip screen is current, so an email
            // confirmation does not replace either of them.
            if (currentFragment !is SignInFragment && currentFragment !is FlipToAdditionalDataFragment) {
                navController.setGraph(
                    R.navigation.nav_graph,
                    R.id.nav_flip_to_additional_data,
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered here and unregistered in onPause, so connectivity changes reach checkNetwork
        // only while the activity is resumed.
        registerReceiver(
            networkStatusReceiver,
            IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"),
        )
    }

    private fun checkNetwork(isOnline: Boolean) {
        val currentFragment = getCurrentFragment() as? BaseFragment<*, *>
        // The bar shows only when all three hold: online, the current fragment is a BaseFragment,
        // and that fragment's showBottomNavigation is true. Offline, or with any other fragment
        // type, it is hidden.
        binding.bottomNavigationView.isGone = !(isOnline && currentFragment != null && currentFragment.showBottomNavigation)
        // Shown exactly when offline. A reconnect hides it without user action.
        binding.noInternetView.isGone = isOnline
    }

    fun showBottomNavigation(show: Boolean) {
        binding.bottomNavigationView.isGone = !show
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Called with the new intent rather than the activity's stored one. The clearing steps in
        // handleIntent still act on the stored intent.
        handleIntent(intent = intent)
    }

    private fun handleIntent(intent: Intent?) {
        // Only strings that URLUtil accepts as URLs are handled, so a missing or malformed data
        // string skips to the push-extras check.
        intent?.dataString?.takeIf(URLUtil::isValidUrl)?.let { data ->
            val token = data.runCatching { Uri.parse(this).lastPathSegment ?: "" }.getOrDefault(defaultValue = "")
            when {
                data.contains(Const.RESET_PASSWORD_MARK) -> {
                    val destination = when {
                        // Shared rule, repeated in each branch: without a session, PIN users go to
                        // nav_pin_sign_in and others to nav_sign_in. With a session, the
                        // destination is nav_main.
                        viewModel.isPinEnabled && !viewModel.isSessionAvailable -> R.id.nav_pin_sign_in
                        !viewModel.isPinEnabled && !viewModel.isSessionAvailable -> R.id.nav_sign_in
                        else -> R.id.nav_main
                    }
                    navController.setGraph(R.navigation.nav_graph, destination, MainArgs().getBundle())
                    // Posted so the restore-password navigation runs in a later message than the
                    // setGraph call. The action is chosen by whether the destination is nav_main.
                    Handler(Looper.getMainLooper()).post {
                        navController.navigateSafe(
                            if (destination == R.id.nav_main) R.id.action_main_to_restore_password
                            else R.id.action_sign_in_to_restore_password,
                            token.getBundle(),
                        )
                    }
                }

                data.contains(Const.EMAIL_CONFIRMATION_MARK) -> {
                    // Only stored here. Handling it is left to the view model, whose
                    // emailConfirmed value is observed above.
                    viewModel.emailConfirmationToken = token
                }

                data.contains(Const.INTERVIEW_MARK) -> {
                    // The text after the last "/" is the interview id, so "/interviews/42" gives 42.
                    // Non-numeric text gives null.
                    val interviewId = data.substringAfterLast("/").toIntOrNull()
                    val destination = when {
                        viewModel.isPinEnabled && !viewModel.isSessionAvailable -> R.id.nav_pin_sign_in
                        !viewModel.isPinEnabled && !viewModel.isSessionAvailable -> R.id.nav_sign_in
                        else -> R.id.nav_main
                    }
                    val args = MainArgs(interviewId = interviewId)
                    navController.setGraph(R.navigation.nav_graph, destination, args.getBundle())
                }
            }
            // Clears the stored intent's data so the nav_main listener does not reopen the same
            // link.
            this.intent.data = null
        }

        intent?.extras?.let { extras ->
            val push = extras.getString(Const.EXTRA_PUSH, "")
            // Push extras are handled only when extra_push is non-empty.
            if (push.isNotEmpty()) {
                // Each extra is optional. For example, a quiz id of "7" gives quizId 7, while
                // "abc" or a missing extra gives null.
                val args = MainArgs(
                    action = MainAction.getByValue(extras.getString(Const.EXTRA_ACTION) ?: ""),
                    quizId = extras.getString(Const.EXTRA_QUIZ_ID)?.toIntOrNull(),
                    interviewId = extras.getString(Const.EXTRA_INTERVIEW_ID)?.toIntOrNull(),
                )
                val destination = when {
                    viewModel.isPinEnabled && !viewModel.isSessionAvailable -> R.id.nav_pin_sign_in
                    !viewModel.isPinEnabled && !viewModel.isSessionAvailable -> R.id.nav_sign_in
                    else -> R.id.nav_main
                }
                navController.setGraph(R.navigation.nav_graph, destination, args.getBundle())
                // All four push extras are removed so the next arrival at nav_main does not replay
                // the push.
                this.intent.removeExtra(Const.EXTRA_PUSH)
                this.intent.removeExtra(Const.EXTRA_ACTION)
                this.intent.removeExtra(Const.EXTRA_QUIZ_ID)
                this.intent.removeExtra(Const.EXTRA_INTERVIEW_ID)
            }
        }
    }

    fun getCurrentFragment(): Fragment? {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.hostFragment)
        // Returns the first child fragment of the nav host, or null when the host or its fragments
        // are absent. Callers use it to check the current screen's type.
        return navHostFragment?.childFragmentManager?.fragments?.getOrNull(index = 0)
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(networkStatusReceiver)
    }

}
