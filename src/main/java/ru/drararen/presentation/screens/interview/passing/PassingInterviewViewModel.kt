/*
 * Finishes an interview screen by fetching the result from the repository and publishing it
 * through one of two event streams. An id of 0 takes the welcome path: the welcome interview is
 * fetched, marked completed and posted to finishWelcomeInterview. Any other id fetches that
 * interview and posts its user interview to finishInterview. Errors and unauthorized responses go
 * to the base class streams, and onCleared repeats the matching fetch when neither stream has
 * received a value.
 */
package ru.drararen.presentation.screens.interview.passing

import androidx.lifecycle.LiveData
import kotlinx.coroutines.Job
import ru.drararen.common.Res
import ru.drararen.common.ResState
import ru.drararen.domain.model.Interview
import ru.drararen.domain.model.InterviewDetail
import ru.drararen.domain.model.WelcomeInterview
import ru.drararen.domain.repository.InterviewsRepository
import ru.drararen.presentation.base.BaseViewModel
import ru.drararen.presentation.base.SingleLiveEvent

class PassingInterviewViewModel(
  private val interviewsRepository: InterviewsRepository,
  private val interview: Interview
) : BaseViewModel() {

  private val _finishInterview = SingleLiveEvent<Interview>()
  val finishInterview: LiveData<Interview> = _finishInterview

  private val _finishWelcomeInterview = SingleLiveEvent<WelcomeInterview>()
  val finishWelcomeInterview: LiveData<WelcomeInterview> = _finishWelcomeInterview

  fun finishInterview(): Job = launch {
    if (interview.id == 0) {
      interviewsRepository.getWelcomeInterview().apply {
        when (val state = this.state) {
          is ResState.Success -> {
            // A success with null data posts nothing and leaves the welcome interview not marked
            // completed.
            data?.let {
              interviewsRepository.setWelcomeInterviewCompleted()
              _finishWelcomeInterview.postValue(it)
            }
          }
          is ResState.Error -> _isError.postValue(state.message)
          is ResState.Unauthorized -> _isUnauthorized.postValue(true)
        }
      }
    } else {
      _showProgress.postValue(true)
      interviewsRepository.getInterview(interview.id.toString()).apply {
        // Progress is hidden before branching, so it is cleared after success, error and
        // unauthorized results alike.
        _showProgress.postValue(false)
        when (val state = this.state) {
          is ResState.Success -> _finishInterview.postValue(data?.userInterview)
          is ResState.Error -> _isError.postValue(state.message)
          is ResState.Unauthorized -> _isUnauthorized.postValue(true)
        }
      }
    }
  }

  /**
   * If the interview was left without finishing, requests it once more before clearing.
   */
  override fun onCleared() {
    launch {
      // The result of either request is discarded; a request runs only when neither event holds a
      // value.
      if (
        finishInterview.value == null &&
        finishWelcomeInterview.value == null &&
        interview.id != 0
      ) {
        interviewsRepository.getInterview(interview.id.toString())
      } else if (
        finishInterview.value == null &&
        finishWelcomeInterview.value == null &&
        interview.id == 0
      ) {
        interviewsRepository.getWelcomeInterview()
      }
      super.onCleared()
    }
  }


}
