/*
 * Exposes the repository's startup flags as getters and confirms an email when a token is
 * assigned. Assigning emailConfirmationToken runs confirmEmail through its setter. For the first
 * 200 ms after creation, isDataLoading is true, so the init block confirms the token instead and
 * emits nothing. After that window, confirmation shows progress and may signal emailConfirmed.
 */
package ru.drararen.presentation.root

import androidx.lifecycle.LiveData
import kotlinx.coroutines.delay
import ru.drararen.common.ResState
import ru.drararen.domain.repository.MainRepository
import ru.drararen.presentation.base.BaseViewModel
import ru.drararen.presentation.base.SingleLiveEvent

class RootViewModel(
    private val mainRepository: MainRepository
) : BaseViewModel() {

    private val _isDataLoading = SingleLiveEvent<Boolean>()
    val isDataLoading: LiveData<Boolean>
        get() = _isDataLoading

    private val _emailConfirmed = SingleLiveEvent<Unit>()
    val emailConfirmed: LiveData<Unit>
        get() = _emailConfirmed

    var emailConfirmationToken: String = ""
        set(value) {
            field = value
            // Every assignment launches confirmEmail, including the reset to "", which then
            // returns at the empty-token check.
            confirmEmail()
        }

    init {
        // Marks the wait, so a token assigned within it is left to the block below.
        _isDataLoading.value = true
        launch {
            // A token assigned before this delay ends is confirmed here with its result ignored,
            // so emailConfirmed is never posted for it.
            delay(200)
            if (emailConfirmationToken.isNotEmpty()) {
                mainRepository.confirmEmail(emailConfirmationToken)
                emailConfirmationToken = ""
            }
            _isDataLoading.postValue(false)
        }
    }

    val isOnboardingViewed get() = mainRepository.isOnboardingViewed()
    val isExit get() = mainRepository.isExit()
    val isProfileDelete get() = mainRepository.isProfileDelete()
    val isPinEnabled get() = mainRepository.isPinEnabled()
    val isSessionAvailable get() = mainRepository.isSessionAvailable()

    private fun confirmEmail() = launch {
        if (isDataLoading.value == true || emailConfirmationToken == "") return@launch
        _showProgress.postValue(true)
        val res = mainRepository.confirmEmail(emailConfirmationToken)
        _showProgress.postValue(false)
        // Posts the event only when confirmation succeeded and registration is not yet completed;
        // a failure posts nothing.
        if (res.state is ResState.Success && !mainRepository.isRegistrationCompleted())
            _emailConfirmed.postValue(Unit)
        emailConfirmationToken = ""
    }

    fun clearUserData(isDeleted: Boolean = false) = mainRepository.clearUserData(isDeleted)
}
