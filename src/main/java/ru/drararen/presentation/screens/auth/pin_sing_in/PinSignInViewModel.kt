/*
 * Checks an entered PIN against the stored one and, on a match, runs the server PIN login. On
 * success it registers a push token if none is stored, fetches the screenout notification, and
 * then posts true to pinSingInSuccess. Both local mismatches and server errors count as failed
 * attempts in attemptsCount, whose setter starts logout on the third.
 */
package ru.drararen.presentation.screens.auth.pin_sing_in

import androidx.lifecycle.LiveData
import kotlinx.coroutines.Job
import ru.drararen.common.Const
import ru.drararen.common.ResState
import ru.drararen.domain.repository.MainRepository
import ru.drararen.presentation.base.BaseViewModel
import ru.drararen.presentation.base.SingleLiveEvent

class PinSignInViewModel(private val mainRepository: MainRepository) : BaseViewModel() {

    private val _pinSingInSuccess = SingleLiveEvent<Boolean>()
    val pinSingInSuccess: LiveData<Boolean> = _pinSingInSuccess

    fun isRegistrationCompleted() = mainRepository.isRegistrationCompleted()

    // The third failed attempt logs the user out
    private var attemptsCount = 0
        set(value) {
            field = value
            // Logout starts only when the count equals exactly 3, so a fourth or later failure
            // does not start it again.
            if (value == 3) logout()
        }

    fun updatePin(pin: String) {
        // Input shorter or longer than PIN_CODE_LENGTH matches neither branch and posts nothing,
        // so partial PINs can be passed in on every keystroke.
        if (pin.length == Const.PIN_CODE_LENGTH && pin == mainRepository.getPin()) {
            launch {
                _showProgress.postValue(true)
                val res = mainRepository.pinLogin()
                _showProgress.postValue(false)
                when (res.state) {
                    is ResState.Success -> {

                        //push
                        if (mainRepository.getPushToken().isEmpty()) {
                            mainRepository.setPushToken()
                        }

                        //screenout
                        _showProgress.postValue(true)
                        mainRepository.getScreenoutNotification()
                        _showProgress.postValue(false)

                        _pinSingInSuccess.postValue(true)
                    }
                    is ResState.Error -> {
                        // A server rejection counts toward the three-attempt logout just like a
                        // local mismatch, and its message goes to the error stream.
                        attemptsCount++
                        _isError.postValue(res.state.message)
                        _pinSingInSuccess.postValue(false)
                    }
                    else -> _pinSingInSuccess.postValue(false)
                }
            }

        } else if (pin.length == Const.PIN_CODE_LENGTH && pin != mainRepository.getPin()) {
            // A full-length wrong PIN is counted without any network call.
            attemptsCount++
            _pinSingInSuccess.postValue(false)
        }

    }

    private fun logout(): Job = launch {
        _showProgress.postValue(true)
        mainRepository.logout()
        _showProgress.postValue(false)
    }

}
