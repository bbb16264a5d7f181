/*
 * Holds the ask-question form state and sends it through MainRepository, reporting button
 * enablement, progress, success, errors and unauthorized responses as LiveData.
 */
package ru.drararen.presentation.screens.faq.ask_question

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ru.drararen.common.ResState
import ru.drararen.domain.repository.MainRepository
import ru.drararen.presentation.base.BaseViewModel
import ru.drararen.presentation.base.SingleLiveEvent

class AskQuestionViewModel(
    private val mainRepository: MainRepository,
) : BaseViewModel() {

    /**
     * Every assignment, whether from the dialog or the text watcher, reruns validate, so the
     * button state follows both fields.
     */
    var subject: String = ""
        set(value) {
            field = value
            validate()
        }

    var message: String = ""
        set(value) {
            field = value
            validate()
        }

    private val _isFeedbackSuccess = SingleLiveEvent<Boolean>()
    val isFeedbackSuccess: LiveData<Boolean> = _isFeedbackSuccess

    private val _isButtonEnabled = MutableLiveData<Boolean>()
    val isButtonEnabled: LiveData<Boolean> = _isButtonEnabled

    private fun validate() {
        // postValue delivers the result asynchronously on the main thread; blank or
        // whitespace-only text in either field disables sending.
        _isButtonEnabled.postValue(subject.isNotBlank() && message.isNotBlank())
    }

    fun sendFeedback() = launch {
        _showProgress.postValue(true)
        val res = mainRepository.sendFeedback(
            subject = subject,
            message = message,
        )
        // Progress is hidden before the result is dispatched, for every outcome.
        _showProgress.postValue(false)
        when (val state = res.state) {
            is ResState.Success -> _isFeedbackSuccess.postValue(true)
            is ResState.Error -> _isError.postValue(state.message)
            is ResState.Unauthorized -> _isUnauthorized.postValue(true)
        }
    }
}
