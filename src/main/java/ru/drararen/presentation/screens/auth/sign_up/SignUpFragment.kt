/*
 * Sign-up screen that copies each text field, the agreement checkbox and its initial values to and
 * from the view model, so entered data survives the view being rebuilt. Text watchers are built in
 * initView but only listen between onResume and onPause. Validation results come back through
 * LiveData: success opens PIN creation with the entered email, a password mismatch shows an alert,
 * the enabled flag only changes the button's opacity, and the input-error flag recolours every
 * field at once.
 */
package ru.drararen.presentation.screens.auth.sign_up

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drararen.R
import ru.drararen.databinding.FragmentSignUpBinding
import ru.drararen.presentation.base.BaseFragment
import ru.drararen.presentation.base.HomeIcon
import ru.drararen.presentation.base.getBundle
import ru.drararen.presentation.dialogs.BottomMessageDialog
import ru.drararen.presentation.screens.auth.create_pin.CreatePinArgs
import ru.drararen.utils.ext.alert
import ru.drararen.utils.ext.getCompatColor
import ru.drararen.utils.ext.handleUrlClick
import ru.drararen.utils.ext.isValidEmail
import ru.drararen.utils.ext.isValidPassword
import ru.drararen.utils.ext.setPasswordVisibilityHandler
import ru.drararen.utils.ext.tryOpenLink
import ru.drararen.utils.ext.visibleOrInvisible
import ru.drararen.utils.watchers.SimpleTextWatcher

class SignUpFragment : BaseFragment<SignUpViewModel, FragmentSignUpBinding>() {

    override val viewModel by viewModel<SignUpViewModel>()
    override val showBottomNavigation: Boolean = false

    // Attached in onResume and detached in onPause
    private lateinit var nameWatcher: SimpleTextWatcher
    private lateinit var surnameWatcher: SimpleTextWatcher
    private lateinit var emailWatcher: SimpleTextWatcher
    private lateinit var passwordWatcher: SimpleTextWatcher
    private lateinit var passwordConfirmationWatcher: SimpleTextWatcher

    /**
     * The binding is inflated with attachToParent false because the fragment framework adds the
     * returned root view to the container itself.
     */
    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSignUpBinding {
        return FragmentSignUpBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            initToolbar(signUpToolbar.root.findViewById<Toolbar>(R.id.toolbar), HomeIcon.BACK, R.string.sign_up_title)

            // Text is restored before any watcher is attached, since watchers are only added in
            // onResume, so this setText does not write the same value back into the view model.
            nameView.setText(viewModel.name)
            nameWatcher = SimpleTextWatcher {
                viewModel.name = it
            }
            // Focusing any one field calls inputError(false), which clears the error styling on
            // all five fields, not just this one.
            nameView.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    inputError(false)
                }
            }

            surnameView.setText(viewModel.surname)
            surnameWatcher = SimpleTextWatcher {
                viewModel.surname = it
            }
            surnameView.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    inputError(false)
                }
            }

            emailView.setText(viewModel.email)
            emailWatcher = SimpleTextWatcher {
                viewModel.email = it
            }
            emailView.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    inputError(false)
                }
            }

            passwordView.setText(viewModel.password)
            passwordWatcher = SimpleTextWatcher {
                viewModel.password = it
            }
            passwordView.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    inputError(false)
                }
            }
            passwordEyeButton.setPasswordVisibilityHandler(passwordView)

            passwordConfirmationView.setText(viewModel.passwordConfirmation)
            passwordConfirmationWatcher = SimpleTextWatcher {
                viewModel.passwordConfirmation = it
            }
            passwordConfirmationView.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    inputError(false)
                }
            }
            passwordConfirmationEyeButton.setPasswordVisibilityHandler(passwordConfirmationView)

            // The checked state is set before the listener is registered, so restoring it does not
            // fire the listener.
            agreementCheckBox.isChecked = viewModel.agreement
            agreementCheckBox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.agreement = isChecked
            }

            // Taps on links inside the agreement text pass the tapped URL to tryOpenLink.
            agreementView.handleUrlClick {
                requireContext().tryOpenLink(it)
            }

            // The selection callback only opens a second dialog and stores nothing, so no country
            // value reaches the view model from this screen.
            countryView.setOnClickListener {
                BottomMessageDialog.showCountrySelection(childFragmentManager) {
                    BottomMessageDialog.showAvailableInRussia(childFragmentManager)
                }
            }

            // Half opacity is only the starting look; the click listener is always set, so taps
            // reach viewModel.signUp() whatever the alpha is, and isButtonEnabled later switches
            // it between 0.5 and 1.0.
            signUpButton.alpha = 0.5f
            signUpButton.setOnClickListener {
                viewModel.signUp()
            }
        }
    }

    /**
     * With isError false every flag is false and all styling is cleared; with true, only fields
     * failing their check are flagged. For example, name "Ann" and surname "  " flag the surname
     * (isBlank) but not the name.
     */
    private fun inputError(isError: Boolean) {
        with(binding) {
            val nameError = isError && viewModel.name.isBlank()
            nameView.error(nameError)
            nameErrorView.visibleOrInvisible(nameError)

            val surnameError = isError && viewModel.surname.isBlank()
            surnameView.error(surnameError)
            surnameErrorView.visibleOrInvisible(surnameError)

            val emailError = isError && !viewModel.email.isValidEmail()
            emailView.error(emailError)
            emailErrorView.visibleOrInvisible(emailError)

            val passwordError = isError && !viewModel.password.isValidPassword()
            passwordView.error(passwordError)
            // The password has no separate error view; its hint text turns red on error and gray
            // otherwise.
            passwordHintView.setTextColor(requireContext().getCompatColor(if (passwordError) R.color.red_F4586C else R.color.gray_636D7C))

            // The confirmation is checked with the same password rule as the password, not
            // compared to it; a mismatch is reported separately through isPasswordMismatch.
            val passwordConfirmationError = isError && !viewModel.passwordConfirmation.isValidPassword()
            passwordConfirmationView.error(passwordConfirmationError)
            passwordConfirmationErrorView.visibleOrInvisible(passwordConfirmationError)
        }
    }

    /**
     * Error state is shown by replacing the whole background drawable, fetched again on every
     * call.
     */
    private fun EditText.error(error: Boolean) {
        background = ContextCompat.getDrawable(
            requireContext(),
            if (error) {
                R.drawable.bg_edit_text_error
            } else {
                R.drawable.bg_edit_text
            }
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            isSignUpSuccess.observe(viewLifecycleOwner) {
                // The PIN screen receives the email currently held by the view model, with null as
                // the second argument.
                navigateSafe(
                    R.id.action_sign_up_to_create_pin,
                    CreatePinArgs(viewModel.email, null).getBundle()
                )
            }
            isPasswordMismatch.observe(viewLifecycleOwner) {
                context.alert(
                    title = getString(R.string.sign_up_password_mismatch),
                    message = getString(R.string.sign_up_input_password_again),
                    positiveButtonResId = R.string.button_ok,
                )
            }
            isButtonEnabled.observe(viewLifecycleOwner) {
                // Only the opacity changes; the button stays clickable in both states.
                binding.signUpButton.alpha = if (it) 1.0f else 0.5f
            }
            isInputError.observe(viewLifecycleOwner) {
                inputError(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        with(binding) {
            // Attaching here, after initView has restored the text, means restored values do not
            // trigger watchers; the matching removal in onPause keeps each resume from adding a
            // second copy of the same watcher.
            nameView.addTextChangedListener(nameWatcher)
            surnameView.addTextChangedListener(surnameWatcher)
            emailView.addTextChangedListener(emailWatcher)
            passwordView.addTextChangedListener(passwordWatcher)
            passwordConfirmationView.addTextChangedListener(passwordConfirmationWatcher)
        }
    }

    override fun onPause() {
        super.onPause()
        with(binding) {
            nameView.removeTextChangedListener(nameWatcher)
            surnameView.removeTextChangedListener(surnameWatcher)
            emailView.removeTextChangedListener(emailWatcher)
            passwordView.removeTextChangedListener(passwordWatcher)
            passwordConfirmationView.removeTextChangedListener(passwordConfirmationWatcher)
        }
    }
}
