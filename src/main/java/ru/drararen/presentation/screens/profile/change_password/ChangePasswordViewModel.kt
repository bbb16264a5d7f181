/*
 * Holds the three password inputs for the change-password screen and sends them to
 * MainRepository.passwordUpdate. Every assignment to an input reruns validate, which publishes
 * whether the apply button may be enabled. changePassword first checks that the new password
 * matches its confirmation, then calls the repository and maps the result state to a success,
 * error or unauthorized event.
 */
package ru.drararen.presentation.screens.profile.change_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import ru.drararen.common.ResState
import ru.drararen.domain.repository.MainRepository
import ru.drararen.presentation.base.BaseViewModel
import ru.drararen.presentation.base.SingleLiveEvent
import ru.drararen.utils.ext.isValidPassword

class ChangePasswordViewModel(
    private val mainRepository: MainRepository
) : BaseViewModel() {

    var oldPassword: String = ""
        set(value) {
            field = value
            validate()
        }

    var newPassword: String = ""
        set(value) {
            field = value
            validate()
        }

    var newPasswordConfirmation: String = ""
        set(value) {
            field = value
            validate()
        }

    private val _isNewPasswordMismatch = SingleLiveEvent<Boolean>()
    val isNewPasswordMismatch: LiveData<Boolean> = _isNewPasswordMismatch

    private val _isChangeSuccess = SingleLiveEvent<Boolean>()
    val isChangeSuccess: LiveData<Boolean> = _isChangeSuccess

    private val _isButtonEnabled = MutableLiveData<Boolean>()
    val isButtonEnabled: LiveData<Boolean> = _isButtonEnabled

    /**
     * The button is enabled only when all three inputs pass isValidPassword; a single failing
     * field turns it off.
     */
    private fun validate() {
        _isButtonEnabled.value = oldPassword.isValidPassword()
                && newPassword.isValidPassword()
                && newPasswordConfirmation.isValidPassword()
    }

    fun changePassword(): Job = launch {
        // Example: new "secret12" with confirmation "secret13" posts a mismatch and returns before
        // progress is shown or the repository is called.
        if (newPassword != newPasswordConfirmation) {
            _isNewPasswordMismatch.postValue(true)
            return@launch
        }
        _showProgress.postValue(true)
        val res = mainRepository.passwordUpdate(
            oldPassword,
            newPassword,
            newPasswordConfirmation
        )
        // Progress is hidden before the result is examined, so it clears on success, error and
        // unauthorized alike.
        _showProgress.postValue(false)
        when (val state = res.state) {
            is ResState.Success -> _isChangeSuccess.postValue(true)
            is ResState.Error -> _isError.postValue(state.message)
            is ResState.Unauthorized -> _isUnauthorized.postValue(true)
        }
    }
}
