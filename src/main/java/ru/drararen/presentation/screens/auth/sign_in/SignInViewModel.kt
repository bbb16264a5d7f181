/*
 * Holds the sign-in form input and runs the login. Each assignment to email or password
 * revalidates the form and posts whether the button is enabled. signIn posts progress around the
 * repository login, then either fires a one-shot success event or posts the error message.
 */
package ru.drararen.presentation.screens.auth.sign_in

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import ru.drararen.common.ResState
import ru.drararen.domain.repository.MainRepository
import ru.drararen.presentation.base.BaseViewModel
import ru.drararen.presentation.base.SingleLiveEvent
import ru.drararen.utils.ext.isValidEmail

class SignInViewModel (private val mainRepository: MainRepository): BaseViewModel() {


    var email: String =""
        set(value) {
            field = value
            validate()
        }

    var password: String = ""
        set(value) {
            field = value
            validate()
        }

    private val _isSignInSucceed = SingleLiveEvent<Unit>()
    val isSignInSucceed:LiveData<Unit> = _isSignInSucceed

    /**
     * Holds no value until email or password is first assigned.
     */
    private val _isButtonEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val isButtonEnabled: LiveData<Boolean> = _isButtonEnabled

    fun isRegistrationCompleted(): Boolean {
        return mainRepository.isRegistrationCompleted()}


    private fun validate(){
        // postValue hands the value to the main thread, so observers may not see it right away.
        _isButtonEnabled.postValue(email.isNotBlank() && email.isValidEmail() && password.isNotBlank())
    }




    fun signIn(): Job = launch {
        _showProgress.postValue(true)
        val res = mainRepository.login(email,password)
        _showProgress.postValue(false)
        // States other than Success and Error are ignored.
        when(val state = res.state){
            is ResState.Success ->{
                // The push token is set only after a successful login, before the success event is
                // posted.
                mainRepository.setPushToken()
                _isSignInSucceed.postValue(Unit)
            }
            is ResState.Error ->{
                _isError.postValue(state.message)
            }
            else -> {}
        }




    }



}
