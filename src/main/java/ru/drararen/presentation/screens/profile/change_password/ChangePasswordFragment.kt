/*
 * Shows a screen for changing the password, with three text fields tied to
 * ChangePasswordViewModel. initView fills the fields from the view model's stored values and
 * builds one watcher per field that writes edits back into the matching property. The watchers are
 * attached only between onResume and onPause. Tapping the apply button calls changePassword, and
 * the observers react to its outcome by closing the screen, showing a mismatch alert or toggling
 * the button.
 */
package ru.drararen.presentation.screens.profile.change_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drararen.R
import ru.drararen.databinding.FragmentChangePasswordBinding
import ru.drararen.presentation.base.BaseFragment
import ru.drararen.presentation.base.HomeIcon
import ru.drararen.utils.ext.alert
import ru.drararen.utils.ext.enable
import ru.drararen.utils.watchers.SimpleTextWatcher

class ChangePasswordFragment : BaseFragment<ChangePasswordViewModel, FragmentChangePasswordBinding>() {

    override val viewModel: ChangePasswordViewModel by viewModel()

    override val showBottomNavigation = false

    /**
     * The three watchers are created in initView and attached in onResume, so initView must run
     * before the first onResume or the lateinit access throws.
     */
    private lateinit var oldPasswordWatcher: SimpleTextWatcher

    private lateinit var newPasswordWatcher: SimpleTextWatcher

    private lateinit var newPasswordConfirmationWatcher: SimpleTextWatcher

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentChangePasswordBinding.inflate(inflater, container, false)

    override fun initView(view: View, savedInstanceState: Bundle?) = with(binding) {
        val toolbar = changePasswordToolbar.root.findViewById<Toolbar>(R.id.toolbar)
        initToolbar(
            toolbar = toolbar,
            homeIcon = HomeIcon.CLOSE,
            titleRes = R.string.change_password_title
        )

        // The field is filled before its watcher is attached, so restoring the stored text does
        // not write back into the view model or rerun its validation.
        oldPasswordView.setText(viewModel.oldPassword)
        oldPasswordWatcher = SimpleTextWatcher {
            viewModel.oldPassword = it
        }

        newPasswordView.setText(viewModel.newPassword)
        newPasswordWatcher = SimpleTextWatcher {
            viewModel.newPassword = it
        }

        newPasswordConfirmationView.setText(viewModel.newPasswordConfirmation)
        newPasswordConfirmationWatcher = SimpleTextWatcher {
            viewModel.newPasswordConfirmation = it
        }

        // The button starts disabled; only isButtonEnabled turns it on, and that updates only
        // after a password property is assigned.
        applyButton.enable(false)

        applyButton.setOnClickListener {
            viewModel.changePassword()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // The emitted value is ignored: any emission leaves the screen by popping the back stack.
        viewModel.isChangeSuccess.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        // The alert is shown for any emission, regardless of the Boolean value.
        viewModel.isNewPasswordMismatch.observe(viewLifecycleOwner) {
            context.alert(
                title = getString(R.string.sign_up_password_mismatch),
                message = getString(R.string.sign_up_input_password_again),
                positiveButtonResId = R.string.button_ok
            )
        }

        viewModel.isButtonEnabled.observe(viewLifecycleOwner) {
            binding.applyButton.enable(it)
        }
    }

    override fun onResume() {
        super.onResume()

        // Watchers are attached here and detached in onPause, so text changes made while the
        // fragment is not resumed do not reach the view model.
        binding.oldPasswordView.addTextChangedListener(oldPasswordWatcher)
        binding.newPasswordView.addTextChangedListener(newPasswordWatcher)
        binding.newPasswordConfirmationView.addTextChangedListener(newPasswordConfirmationWatcher)
    }

    override fun onPause() {
        super.onPause()

        binding.oldPasswordView.removeTextChangedListener(oldPasswordWatcher)
        binding.newPasswordView.removeTextChangedListener(newPasswordWatcher)
        binding.newPasswordConfirmationView.removeTextChangedListener(newPasswordConfirmationWatcher)
    }
}
