/*
 * Backs the sign-up form. Every field setter re-runs validation and publishes whether the submit
 * button should be enabled. signUp first checks the fields and that the two passwords match. If
 * they pass, it registers the user, and on success it launches a separate login with the same
 * email and password. After that login it registers the push token and emits the email together
 * with the registration-completed flag. Progress is shown around each repository call, and error
 * messages go to the inherited error stream.
 */
package ru.drararen.presentation.screens.auth.sign_up

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import ru.drararen.common.ResState
import ru.drararen.domain.repository.MainRepository
import ru.drararen.presentation.base.BaseViewModel
import ru.drararen.presentation.base.SingleLiveEvent
import ru.drararen.utils.ext.isValidEmail
import ru.drararen.utils.ext.isValidPassword

class SignUpViewModel(private val mainRepository: MainRepository) : BaseViewModel() {

    /**
     * Each of these setters calls validate, so isButtonEnabled follows every edit, including
     * toggling the agreement.
     */
    var agreement = false
        set(value) {
            field = value
            validate()
        }

    var name = ""
        set(value) {
            field = value
            validate()
        }

    var surname = ""
        set(value) {
            field = value
            validate()
        }

    var email = ""
        set(value) {
            field = value
            validate()
        }

    var password = ""
        set(value) {
            field = value
            validate()
        }

    var passwordConfirmation = ""
        set(value) {
            field = value
            validate()
        }

    private val _isPasswordMismatch = SingleLiveEvent<Boolean>()
    val isPasswordMismatch: LiveData<Boolean> = _isPasswordMismatch

    private val _isSignUpSuccess = SingleLiveEvent<Pair<String, Boolean>>()
    val isSignUpSuccess: LiveData<Pair<String, Boolean>> = _isSignUpSuccess

    private val _isButtonEnabled = MutableLiveData<Boolean>()
    val isButtonEnabled: LiveData<Boolean> = _isButtonEnabled

    private val _isInputError = SingleLiveEvent<Boolean>()
    val isInputError: LiveData<Boolean> = _isInputError

    /**
     * Returns true only when name and surname are non-blank, the email is valid, both password
     * fields pass isValidPassword and agreement is set. It does not check that the two passwords
     * are equal. Every call posts the result, so calls from signUp also refresh the button state.
     */
    private fun validate(): Boolean {
        val value = !(name.isBlank() || surname.isBlank() || !email.isValidEmail()
                || !password.isValidPassword() || !passwordConfirmation.isValidPassword() || !agreement
                )
        _isButtonEnabled.postValue(value)
        return value
    }

    fun signUp(): Job = launch {
        // The passwords are compared here, outside validate. If the fields are valid but the
        // passwords differ (for example "abc12345" and "abc12346"), a mismatch event is posted.
        // Any invalid field posts an input error instead, even when the passwords also differ.
        if (!validate() || password != passwordConfirmation) {
            if (validate() && password != passwordConfirmation) {
                _isPasswordMismatch.postValue(true)
            } else {
                _isInputError.postValue(true)
            }
        } else {
            _showProgress.postValue(true)
            val response = mainRepository
                .registerUser(name, surname, email, password, passwordConfirmation, "RU", agreement)

            _showProgress.postValue(false)

            // Result states other than Success and Error are ignored, so no event is emitted for
            // them.
            when (val state = response.state) {
                is ResState.Success -> signIn()
                is ResState.Error -> _isError.postValue(state.message)
                else -> {}
            }
        }
    }

    /**
     * Runs as its own launched job after a successful registration, reusing the current email and
     * password fields.
     */
    private fun signIn(): Job = launch {
        _showProgress.postValue(true)
        val loginData = mainRepository.login(email, password)
        _showProgress.postValue(false)

        when (val state = loginData.state) {
            is ResState.Success -> {
                mainRepository.setPushToken()
                // The pair carries the email first and the repository's isRegistrationCompleted
                // result second.
                _isSignUpSuccess.postValue(
                    Pair(email, mainRepository.isRegistrationCompleted())
                )
            }
            is ResState.Error -> _isError.postValue(state.message)
            else -> {}
        }
    }
}
