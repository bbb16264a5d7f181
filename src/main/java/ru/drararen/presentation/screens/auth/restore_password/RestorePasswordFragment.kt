/*
 * Two password fields feed the view model through watchers. The view model reports back which
 * conditions are met, whether the button is enabled, a mismatch and success. The fragment renders
 * these and moves to the flip page on success. The view model is built with the token taken from
 * the arguments. The watchers are created in initView but attached only from onResume to onPause,
 * so initView must run before onResume or the lateinit fields throw.
 */
package ru.drararen.presentation.screens.auth.restore_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drararen.R
import ru.drararen.databinding.FragmentRestorePasswordBinding
import ru.drararen.presentation.base.BaseFragment
import ru.drararen.presentation.base.BinderReference
import ru.drararen.presentation.base.HomeIcon
import ru.drararen.utils.ext.alert
import ru.drararen.utils.ext.enable
import ru.drararen.utils.ext.setPasswordVisibilityHandler
import ru.drararen.utils.watchers.SimpleTextWatcher

/**
 * New password from the e-mailed link; the link's token arrives under the default bundle key.
 */
class RestorePasswordFragment : BaseFragment<RestorePasswordViewModel, FragmentRestorePasswordBinding>() {

    override val viewModel by viewModel<RestorePasswordViewModel> {
        // The argument is required. A missing key, or a value that is not a String, makes this
        // cast throw when the view model is first created.
        parametersOf((arguments?.getBinder("default_bundle_key") as? BinderReference<*>)?.value as String)
    }
    override val showBottomNavigation = false

    private lateinit var passwordWatcher: SimpleTextWatcher
    private lateinit var passwordConfirmationWatcher: SimpleTextWatcher

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentRestorePasswordBinding.inflate(inflater, container, false)

    override fun initView(view: View, savedInstanceState: Bundle?) = with(binding) {
        val toolbar = passwordRestoreToolbar.root.findViewById<Toolbar>(R.id.toolbar)
        initToolbar(toolbar, HomeIcon.BACK, R.string.restore_password_title)

        // The view model's value is restored before any watcher is attached, so this setText does
        // not write back into it.
        passwordView.setText(viewModel.password)
        passwordWatcher = SimpleTextWatcher { viewModel.password = it }
        passwordEyeButton.setPasswordVisibilityHandler(passwordView)

        passwordConfirmationView.setText(viewModel.passwordConfirmation)
        passwordConfirmationWatcher = SimpleTextWatcher { viewModel.passwordConfirmation = it }
        passwordConfirmationEyeButton.setPasswordVisibilityHandler(passwordConfirmationView)

        // The button starts disabled until isButtonEnabled emits true.
        restoreButton.enable(false)
        restoreButton.setOnClickListener {
            viewModel.passwordReset()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            // Each met condition shows a checked mark.
            passwordConditions.observe(viewLifecycleOwner) { (first, second, third) ->
                binding.conditionOneImageView.setImageResource(if (first) R.drawable.ic_check_oval else R.drawable.ic_uncheck_oval)
                binding.conditionTwoImageView.setImageResource(if (second) R.drawable.ic_check_oval else R.drawable.ic_uncheck_oval)
                binding.conditionThreeImageView.setImageResource(if (third) R.drawable.ic_check_oval else R.drawable.ic_uncheck_oval)
            }
            isButtonEnabled.observe(viewLifecycleOwner) { binding.restoreButton.enable(it) }
            // The emitted value is ignored, and each emission opens the alert. With a null
            // context, alert shows nothing.
            isPasswordMismatch.observe(viewLifecycleOwner) {
                context.alert(
                    title = getString(R.string.sign_up_password_mismatch),
                    message = getString(R.string.sign_up_input_password_again),
                )
            }
            isPasswordRestoreSuccess.observe(viewLifecycleOwner) {
                navigateSafe(R.id.action_restore_password_to_restore_password_flip)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Watchers are attached only while resumed, so text set in initView never reaches the view
        // model. Pairing this with the removal in onPause keeps a watcher from being added twice
        // over repeated resumes.
        binding.passwordView.addTextChangedListener(passwordWatcher)
        binding.passwordConfirmationView.addTextChangedListener(passwordConfirmationWatcher)
    }

    override fun onPause() {
        super.onPause()
        binding.passwordView.removeTextChangedListener(passwordWatcher)
        binding.passwordConfirmationView.removeTextChangedListener(passwordConfirmationWatcher)
    }
}
