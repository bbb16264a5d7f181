/*
 * Shows the password reset screen. The email field feeds ResetPasswordViewModel.email through a
 * text watcher, the send button follows the ViewModel's isButtonEnabled and calls passwordReset on
 * click, and a success event navigates to the next screen. The watcher is attached only while the
 * fragment is resumed.
 */
package ru.drararen.presentation.screens.auth.reset_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drararen.R
import ru.drararen.databinding.FragmentResetPasswordBinding
import ru.drararen.presentation.base.BaseFragment
import ru.drararen.presentation.base.HomeIcon
import ru.drararen.utils.ext.enable
import ru.drararen.utils.watchers.SimpleTextWatcher

class ResetPasswordFragment : BaseFragment<ResetPasswordViewModel, FragmentResetPasswordBinding>() {

    override val viewModel: ResetPasswordViewModel by viewModel()
    override val showBottomNavigation: Boolean = false

    private lateinit var emailWatcher: SimpleTextWatcher

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentResetPasswordBinding {
        return FragmentResetPasswordBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) = with(binding) {

        val toolbar = root.findViewById<Toolbar>(R.id.toolbar)
        initToolbar(toolbar, HomeIcon.BACK, R.string.restore_password_title)

        // Fills the field from the ViewModel before the watcher is attached, so this text is not
        // written back to the ViewModel.
        emailView.setText(viewModel.email)
        emailWatcher = SimpleTextWatcher { viewModel.email = it }

        // The button starts disabled, and only the isButtonEnabled observer turns it on.
        sendButton.enable(false)
        sendButton.setOnClickListener {
            viewModel.passwordReset()
        }
    }


    override fun observeViewModel() {
        super.observeViewModel()

        //button
        viewModel.isButtonEnabled.observe(viewLifecycleOwner) { enable -> binding.sendButton.enable(enable) }
        // The event's Boolean value is ignored, so any delivery navigates.
        viewModel.isPasswordResetSuccess.observe(viewLifecycleOwner) {
            navigateSafe(R.id.action_reset_password_to_reset_password_flip)
        }

    }

    override fun onResume() {
        super.onResume()
        // It is added on each resume and removed on each pause, so repeated resumes don't stack
        // copies of this watcher on the field.
        binding.emailView.addTextChangedListener(emailWatcher)
    }

    override fun onPause() {
        super.onPause()
        binding.emailView.removeTextChangedListener(emailWatcher)
    }

}
