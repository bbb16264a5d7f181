/*
 * Holds the email typed on the reset password screen and revalidates it on every change to drive
 * the send button. It requests password reset tokens for that email, then posts progress, a
 * one-shot success event or the error message.
 */
package ru.drararen.presentation.screens.auth.reset_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import ru.drararen.common.ResState
import ru.drararen.domain.repository.MainRepository
import ru.drararen.presentation.base.BaseViewModel
import ru.drararen.presentation.base.SingleLiveEvent
import ru.drararen.utils.ext.isValidEmail

class ResetPasswordViewModel(private val mainRepository: MainRepository) : BaseViewModel() {

    /**
     * Every assignment, including each one from the fragment's watcher, reposts the button state.
     */
    var email: String = ""
        set(value) {
            field = value
            validate()
        }

    private val _isPasswordResetSuccess = SingleLiveEvent<Boolean>()
    val isPasswordResetSuccess: LiveData<Boolean> = _isPasswordResetSuccess

    private val _isButtonEnabled = MutableLiveData<Boolean>()
    val isButtonEnabled: LiveData<Boolean> = _isButtonEnabled

    private fun validate() {
        // The isNotBlank check rejects input such as "   " before the format check runs.
        _isButtonEnabled.postValue(email.isNotBlank() && email.isValidEmail())
    }

    /**
     * Sends whatever email is set at call time. Progress is cleared before the result is checked,
     * and states other than Success and Error post nothing.
     */
    fun passwordReset(): Job = launch {
        _showProgress.postValue(true)
        val res = mainRepository.passwordResetTokens(email)
        _showProgress.postValue(false)
        when (res.state) {
            is ResState.Success -> _isPasswordResetSuccess.postValue(true)
            is ResState.Error -> _isError.postValue(res.state.message)
            else -> {}
        }
    }

}
