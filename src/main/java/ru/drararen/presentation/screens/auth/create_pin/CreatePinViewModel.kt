/*
 * Drives two-step PIN creation. A first entry of the right length is held, and the mode switches
 * to confirmation. A matching second entry registers the PIN under a freshly generated random
 * login. Mode, PIN state and confirmation visibility go to the screen as LiveData, while one-shot
 * results go out through SingleLiveEvent. A wrong confirmation returns to registration with an
 * error state, and backPin drops the held PIN. After the repository accepts the PIN, login and PIN
 * are saved for sign-in and success is posted.
 */
package ru.drararen.presentation.screens.auth.create_pin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.drararen.common.Const
import ru.drararen.common.ResState
import ru.drararen.domain.interactor.WelcomeImagesInteractor
import ru.drararen.domain.repository.MainRepository
import ru.drararen.presentation.base.BaseViewModel
import ru.drararen.presentation.base.SingleLiveEvent
import ru.drararen.presentation.custom.PinState
import java.util.UUID

class CreatePinViewModel(
    private val mainRepository: MainRepository,
    private val welcomeImagesInteractor: WelcomeImagesInteractor
) :
    BaseViewModel() {

    /**
     * Holds the first PIN entered in registration mode until confirmation compares against it; it
     * is empty before that and after backPin.
     */
    private var mPin: String = ""

    private val _pinMode: MutableLiveData<PinMode> = MutableLiveData()
    val pinMode: LiveData<PinMode> = _pinMode

    private val _pinState: SingleLiveEvent<PinState> = SingleLiveEvent()
    val pinState: LiveData<PinState> = _pinState

    private val _pinConfirmationVisible: MutableLiveData<Boolean> = MutableLiveData()
    val pinConfirmationVisible: LiveData<Boolean> = _pinConfirmationVisible

    private val _pinCreateSuccess: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val pinCreateSuccess: LiveData<Boolean> = _pinCreateSuccess

    /**
     * Every new model starts in registration mode with an empty PIN display.
     */
    init {
        _pinMode.postValue(PinMode.REGISTRATION)
        _pinState.postValue(PinState.EMPTY)
    }

    fun isRegistrationCompleted(): Boolean {
        return mainRepository.isRegistrationCompleted()
    }

    fun setPinState(state: PinState) {
        _pinState.value = state
    }

    /**
     * Branches on the current mode; in registration, a value whose length is not
     * Const.PIN_CODE_LENGTH only hides the confirmation row and leaves mPin unchanged.
     */
    fun updatePin(value: String) {
        when (pinMode.value) {
            PinMode.REGISTRATION -> {
                when {
                    value.isValidPinCode() -> {
                        mPin = value
                        _pinMode.postValue(PinMode.CONFIRMATION)
                        _pinConfirmationVisible.postValue(true)
                    }
                    else -> {
                        _pinConfirmationVisible.postValue(false)          //hide second pin leds
                    }
                }
            }

            PinMode.CONFIRMATION -> {
                when {
                    // Confirmation needs both the right length and an exact match with mPin; on
                    // failure mPin is kept, but the mode goes back to registration, so the next
                    // valid entry overwrites it.
                    value.isValidPinCode() && mPin == value -> {
                        _pinState.postValue(PinState.VALID)
                        setPin()
                    }
                    else -> {
                        _pinMode.postValue(PinMode.REGISTRATION)
                        _pinState.postValue(PinState.ERROR)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Valid means non-null, non-empty and exactly Const.PIN_CODE_LENGTH characters; the characters
     * themselves are not checked.
     */
    private fun String?.isValidPinCode(): Boolean {
        if (this == null) return false
        return this.isNullOrEmpty().not() && this.length == Const.PIN_CODE_LENGTH
    }

    fun backPin() {
        mPin = ""
        _pinMode.postValue(PinMode.REGISTRATION)
        _pinConfirmationVisible.postValue(false) //hide second pin leds
    }


    /**
     * Runs in the base class's launch scope; the login is random per attempt, and the same value
     * goes to both the repository call and the saved sign-in data.
     */
    private fun setPin() = launch {
        val login = UUID.randomUUID().toString()
        _showProgress.postValue(true)
        val resState = mainRepository.setPinCodeAsync(login, mPin)
        _showProgress.postValue(false)

        when (val state = resState.state) {
            is ResState.Success -> {
                // The welcome image is fetched before the credentials are saved and success is
                // signalled.
                welcomeImagesInteractor.getWelcomeImage()
                mainRepository.savePinSingInData(login, mPin)
                _pinCreateSuccess.postValue(true)
            }
            is ResState.Error -> {
                // Failure only reports the message; the mode and mPin stay as they are.
                _isError.postValue(state.message)
            }

            else -> {}
        }
    }
}
