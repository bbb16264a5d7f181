/*
 * Holds the new-password form for a reset flow. Each assignment to password or
 * passwordConfirmation re-runs validate, which publishes three rule flags and whether the submit
 * button may be enabled. passwordReset checks that the two fields match, shows progress around the
 * repository call with the token given at construction, and reports success or the error message
 * through LiveData.
 */
package ru.drararen.presentation.screens.auth.restore_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.drararen.common.ResState
import ru.drararen.domain.repository.MainRepository
import ru.drararen.presentation.base.BaseViewModel
import ru.drararen.presentation.base.SingleLiveEvent
import ru.drararen.utils.ext.isValidPassword

class RestorePasswordViewModel(
    private val mainRepository: MainRepository,
    private val passwordResetTokenId: String
) : BaseViewModel() {

    /**
     * The view writes here on every edit, so the rule flags and button state always follow the
     * latest text.
     */
    var password: String = ""
        set(value) {
            field = value
            validate()
        }

    var passwordConfirmation: String = ""
        set(value) {
            field = value
            validate()
        }

    private val _isPasswordMismatch = SingleLiveEvent<Boolean>()
    val isPasswordMismatch: LiveData<Boolean> = _isPasswordMismatch

    private val _isPasswordRestoreSuccess = SingleLiveEvent<Boolean>()
    val isPasswordRestoreSuccess: LiveData<Boolean> = _isPasswordRestoreSuccess

    private val _isButtonEnabled = MutableLiveData<Boolean>()
    val isButtonEnabled: LiveData<Boolean> = _isButtonEnabled

    private val _passwordConditions = MutableLiveData<Triple<Boolean, Boolean, Boolean>>()
    val passwordConditions: LiveData<Triple<Boolean, Boolean, Boolean>> = _passwordConditions

    // Conditions: minimum length, contains a Latin letter, contains both a digit and a letter
    private fun validate() {
        val condition1 = password.length >= 6
        val condition2 = password.contains("[A-Za-z]".toRegex()) && password.isNotEmpty()
        // The two lookaheads need a digit and a letter anywhere in the text, so "abc1" sets this
        // flag and "abcdef" does not.
        val condition3 = password.contains("(?=.*[0-9])(?=.*[a-zA-Z])".toRegex())
        _passwordConditions.postValue(Triple(condition1, condition2, condition3))
        // Assigning value directly, unlike postValue above, means this setter must be called on
        // the main thread.
        _isButtonEnabled.value = passwordConfirmation.isValidPassword() && password.isValidPassword()
    }

    fun passwordReset() = launch {
        // The match is only checked on submit, so when the fields differ no request is sent and
        // only the mismatch event fires.
        if (password != passwordConfirmation) {
            _isPasswordMismatch.postValue(true)
            return@launch
        }
        _showProgress.postValue(true)
        val res = mainRepository.passwordReset(password, passwordConfirmation, passwordResetTokenId)
        _showProgress.postValue(false)
        // Any state other than Success or Error is ignored, leaving the screen as it is after
        // progress is hidden.
        when(val state = res.state){
            is ResState.Success -> _isPasswordRestoreSuccess.postValue(true)
            is ResState.Error -> _isError.postValue(state.message)
            else -> {}
        }
    }


}
