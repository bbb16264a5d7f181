/*
 * Builds the settings screen, where three rows navigate or call the view model and a fourth
 * toggles push notifications. The click never sets the switch itself. Instead, the switch is
 * recomputed from the view model's isPushNotificationsEnabled LiveData combined with the
 * areNotificationsEnabled flag. This happens whenever the observed value changes and again on
 * every onResume.
 */
package ru.drararen.presentation.screens.profile.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drararen.R
import ru.drararen.databinding.FragmentSettingsBinding
import ru.drararen.presentation.base.BaseFragment
import ru.drararen.presentation.base.HomeIcon
import ru.drararen.utils.ext.alert
import ru.drararen.utils.ext.orFalse

class SettingsFragment : BaseFragment<SettingsViewModel, FragmentSettingsBinding>() {
    override val viewModel: SettingsViewModel by viewModel()

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSettingsBinding {
        return FragmentSettingsBinding.inflate(inflater, container, false)
    }

    override val showBottomNavigation: Boolean = false

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initToolbar(
            binding.settingsToolbar.root.findViewById(R.id.toolbar),
            HomeIcon.BACK,
            R.string.settings_title
        )

        binding.changePasswordView.setOnClickListener {
            navigateSafe(R.id.action_settings_to_change_password)
        }

        binding.deleteProfileView.setOnClickListener {
            navigateSafe(R.id.action_settings_to_flip_to_delete_profile)
        }

        binding.exitView.setOnClickListener {
            viewModel.logout()
        }

        // The request toggles the server flag. If the switch is unchecked and
        // areNotificationsEnabled is false, a dialog appears instead. Its positive button calls
        // showSettings and its negative button does nothing.
        binding.enableNotificationsView.setOnClickListener {
            if (binding.enableNotificationsSwitch.isChecked || areNotificationsEnabled) {
                viewModel.enablePushNotifications()
            } else {
                // System notifications are off: offer to open the notification settings
                requireContext().alert(
                    title = getString(R.string.title_warning),
                    message = getString(R.string.settings_go_to_push_settings),
                    positive = { showSettings() },
                    negative = {}
                )
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each emitted value redraws the switch, so a successful toggle shows up only once the
        // profile LiveData emits again.
        viewModel.isPushNotificationsEnabled.observe(viewLifecycleOwner) {
            invalidateSwitch(it)
        }
    }

    /**
     * The switch is checked only when both flags are true, so a server value of true with
     * areNotificationsEnabled false leaves it unchecked. The default argument lets onResume reuse
     * the last observed value.
     */
    private fun invalidateSwitch(serverEnable: Boolean = viewModel.isPushNotificationsEnabled.value.orFalse()) {
        binding.enableNotificationsSwitch.isChecked = serverEnable && areNotificationsEnabled
    }

    /**
     * Recomputing here lets a change to areNotificationsEnabled made while the screen was paused,
     * for example after showSettings, appear on return.
     */
    override fun onResume() {
        super.onResume()
        invalidateSwitch()
    }
}
