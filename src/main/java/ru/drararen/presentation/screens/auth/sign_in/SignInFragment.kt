/*
 * Sign-in screen that copies the view model's email and password into the fields and sends each
 * later edit back through text watchers. The watchers are attached only between onResume and
 * onPause. The button starts disabled and then follows isButtonEnabled; clicking it calls signIn.
 * When isSignInSucceed fires, the screen navigates to PIN creation. It passes the MainArgs read
 * from its own arguments when registration is completed and null otherwise.
 */
package ru.drararen.presentation.screens.auth.sign_in

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drararen.R
import ru.drararen.databinding.FragmentSignInBinding
import ru.drararen.presentation.base.BaseFragment
import ru.drararen.presentation.base.BinderReference
import ru.drararen.presentation.base.getBundle
import ru.drararen.presentation.screens.auth.create_pin.CreatePinArgs
import ru.drararen.presentation.screens.main.MainArgs
import ru.drararen.utils.ext.enable
import ru.drararen.utils.ext.setPasswordVisibilityHandler
import ru.drararen.utils.watchers.SimpleTextWatcher

class SignInFragment :
    BaseFragment<SignInViewModel, FragmentSignInBinding>() {

    override val showBottomNavigation = false
    override val viewModel: SignInViewModel by viewModel()

    private lateinit var emailWatcher: SimpleTextWatcher
    private lateinit var passwordWatcher: SimpleTextWatcher

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSignInBinding.inflate(inflater, container, false)

    override fun initView(view: View, savedInstanceState: Bundle?) = with(binding) {
        // The saved text is set before the watcher is attached in onResume, so restoring it does
        // not write back into the view model.
        emailView.setText(viewModel.email)
        // Only created here; onResume attaches it and onPause removes it.
        emailWatcher = SimpleTextWatcher { viewModel.email = it }

        passwordView.setText(viewModel.password)
        passwordWatcher = SimpleTextWatcher { viewModel.password = it }

        passwordEyeButton.setPasswordVisibilityHandler(passwordView)

        forgotPasswordView.setOnClickListener {
            findNavController().navigate(R.id.action_sign_in_to_reset_password)
        }

        // The button stays disabled until isButtonEnabled first emits.
        signInButton.enable(false, 1.0f)
        signInButton.setOnClickListener { viewModel.signIn() }

        signUpButton.setOnClickListener {
            findNavController().navigate(R.id.action_sign_in_to_sign_up)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.isButtonEnabled.observe(viewLifecycleOwner) { enabled ->
            binding.signInButton.enable(enabled, 1.0f)
        }
        viewModel.isSignInSucceed.observe(viewLifecycleOwner) {
            // The arguments may hold a BinderReference under "default_bundle_key". Its value must
            // be a MainArgs or null. If the binder is missing, mainArgs is null.
            val mainArgs = (arguments?.getBinder("default_bundle_key") as? BinderReference<*>)?.value as MainArgs?
            if(viewModel.isRegistrationCompleted()) {
                // A completed registration keeps the incoming MainArgs and falls back to a fresh
                // MainArgs() when none were passed.
                navigateSafe(
                    R.id.action_sign_in_to_create_pin,
                    CreatePinArgs(mainArgs = mainArgs ?: MainArgs()).getBundle()
                )
            }
            else if (!viewModel.isRegistrationCompleted()) {
                // An incomplete registration goes to the same destination, but with mainArgs set
                // to null.
                navigateSafe(
                    R.id.action_sign_in_to_create_pin,
                    CreatePinArgs(mainArgs = null).getBundle()
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Attaching on resume and removing on pause keeps one watcher per field. It also stops
        // edits from reaching the view model while the screen is paused.
        binding.emailView.addTextChangedListener(emailWatcher)
        binding.passwordView.addTextChangedListener(passwordWatcher)
    }

    override fun onPause() {
        super.onPause()
        binding.emailView.removeTextChangedListener(emailWatcher)
        binding.passwordView.removeTextChangedListener(passwordWatcher)
    }

}
