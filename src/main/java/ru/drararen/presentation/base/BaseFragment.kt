/*
 * Base fragment that inflates a subclass's view binding, lets the subclass set up the view, and
 * then connects the common view-model signals: a progress dialog, error alerts and a redirect to
 * sign-in. In onViewCreated, the subclass's initView runs first, then the bottom-navigation toggle
 * on RootActivity, then the observers. initToolbar records a home icon, and onOptionsItemSelected
 * later checks that icon to decide whether the home button navigates up. The navigation helpers
 * pass the fragment's NavController to shared extension functions.
 */
package ru.drararen.presentation.base

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding

import ru.drararen.R
import ru.drararen.common.Const
import ru.drararen.presentation.dialogs.ProgressDialog
import ru.drararen.presentation.root.RootActivity
import ru.drararen.utils.ext.alert
import ru.drararen.utils.ext.areNotificationsEnabled
import ru.drararen.utils.ext.hideKeyboard
import ru.drararen.utils.ext.navigateSafe
import ru.drararen.utils.ext.navigateToTab
import ru.drararen.utils.ext.orFalse
import ru.drararen.utils.ext.showKeyBoard

abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {
    /**
     * Assigned in onCreateView, so reading it before that throws.
     */
    protected lateinit var binding: VB

    private var _progressDialog: ProgressDialog? = null
    /**
     * Created on first access with requireContext, so the first show or dismiss must happen while
     * the fragment is attached; later calls reuse the same instance.
     */
    private val progressDialog: ProgressDialog?
        get() {
            if (_progressDialog == null) {
                _progressDialog = ProgressDialog(requireContext())
            }
            return _progressDialog
        }

    abstract val showBottomNavigation: Boolean
    protected abstract val viewModel: VM

    protected abstract fun initBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    protected abstract fun initView(view: View, savedInstanceState: Bundle?)

    /**
     * Stays NONE until initToolbar sets it, so without a toolbar icon the home item is not handled
     * here.
     */
    private var homeIcon = HomeIcon.NONE

    /**
     * requireActivity throws when the fragment is detached; the value is null only when the host
     * is not a RootActivity.
     */
    val rootActivity: RootActivity?
        get() = requireActivity() as? RootActivity

    val areNotificationsEnabled: Boolean
        get() = requireContext().areNotificationsEnabled(Const.NOTIFICATIONS_CHANNEL_ID)

    fun granted(permission: String): Boolean {
        // Returns false when the fragment has no context, rather than throwing.
        return context?.let { ContextCompat.checkSelfPermission(it, permission) == PackageManager.PERMISSION_GRANTED }
            .orFalse()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = initBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // View setup runs before the observers attach, so observer callbacks meet views that the
        // subclass has already prepared.
        initView(view, savedInstanceState)
        showBottomNavigation(showBottomNavigation)
        observeViewModel()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog goes with the view; a new view's observer shows it again while loading.
        _progressDialog?.dismiss()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Only BACK, CLOSE and BACK_WHITE navigate up; with any other icon, such as NONE, the
            // home item returns false without reaching super.
            android.R.id.home -> return if (homeIcon == HomeIcon.BACK || homeIcon == HomeIcon.CLOSE || homeIcon == HomeIcon.BACK_WHITE) {
                findNavController().navigateUp()
            } else {
                false
            }
        }
        return super.onOptionsItemSelected(item)
    }

    protected fun initToolbar(toolbar: Toolbar, homeIcon: HomeIcon = HomeIcon.NONE, titleRes: Int = 0) {
        // A titleRes of 0 means no title, and an empty string is set instead.
        val title = if (titleRes != 0) getString(titleRes) else ""
        initToolbar(toolbar, homeIcon, title)
    }

    protected fun initToolbar(toolbar: Toolbar, homeIcon: HomeIcon = HomeIcon.NONE, title: String) {
        this.homeIcon = homeIcon
        // Without this, the fragment would not receive onOptionsItemSelected for the home button.
        setHasOptionsMenu(true)
        setSupportActionBar(toolbar)?.run {
            if (homeIcon != HomeIcon.NONE) {
                setDisplayHomeAsUpEnabled(true)
                setHomeAsUpIndicator(homeIcon.iconRes)
            } else {
                setDisplayHomeAsUpEnabled(false)
            }
            setTitle(title)
        }
    }

    private fun setSupportActionBar(toolbar: Toolbar): ActionBar? {
        // The cast throws if the host is not an AppCompatActivity.
        val appCompatActivity = activity as AppCompatActivity
        appCompatActivity.setSupportActionBar(toolbar)
        return appCompatActivity.supportActionBar
    }

    private fun showProgress(): Unit? = progressDialog?.show()

    private fun hideProgress(): Unit? = progressDialog?.dismiss()

    /**
     * Public counterpart of hideProgress, so callers outside the observer can close the dialog.
     */
    fun hideProgressDirectly(): Unit? = progressDialog?.dismiss()

    fun showKeyboard(): Unit? = activity?.currentFocus?.let { it.showKeyBoard() }

    fun hideKeyboard(): Unit? = activity?.currentFocus?.let { it.hideKeyboard() }

    open fun observeViewModel() {
        // Tied to viewLifecycleOwner, so these observers end with the view; a null or false value
        // hides the dialog.
        viewModel.showProgress.observe(viewLifecycleOwner) {
            if (it == true) showProgress() else hideProgress()
        }
        viewModel.isError.observe(viewLifecycleOwner) {
            // Each emitted message opens its own alert with an OK button.
            context.alert(
                title = getString(R.string.title_error),
                message = it,
                positiveButtonResId = R.string.button_ok
            )
        }
        viewModel.isUnauthorized.observe(viewLifecycleOwner) {
            // Every emission navigates to the sign-in destination, even if the previous emission
            // already did.
            findNavController().navigate(R.id.nav_sign_in)
        }
    }

    private fun showBottomNavigation(show: Boolean) {
        rootActivity?.showBottomNavigation(show)
    }

    /**
     * runCatching returns a Result, so a failure to start the settings screen does not crash the
     * fragment.
     */
    fun showSettings() = runCatching {
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package-scheme URI built from this app's package name targets this app's details
            // page.
            data = Uri.fromParts("package", requireContext().packageName, null)
        })
    }

    fun navigateSafe(direction: NavDirections, navOptions: NavOptions? = null) {
        findNavController().navigateSafe(direction, navOptions)
    }

    fun navigateSafe(@IdRes actionId: Int, args: Bundle? = null) {
        findNavController().navigateSafe(actionId, args)
    }

    fun navigateToTab(@IdRes menuItemIdRes: Int) {
        // Does nothing when the host is not a RootActivity.
        val rootActivity = this.rootActivity ?: return
        findNavController().navigateToTab(rootActivity, menuItemIdRes)
    }
}
