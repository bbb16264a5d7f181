package ru.drararen.presentation.screens.quiz.passing

import androidx.lifecycle.LiveData

import ru.drararen.common.ResState
import ru.drararen.domain.model.QuizTopicAnswerOption
import ru.drararen.domain.repository.InterviewsRepository
import ru.drararen.presentation.base.BaseViewModel
import ru.drararen.presentation.base.SingleLiveEvent

class PassingQuizViewModel(
    private val interviewsRepository: InterviewsRepository
) : BaseViewModel() {

    private val _succeedSetting = SingleLiveEvent<Boolean>()
    val succeedSetting: LiveData<Boolean>
        get() = _succeedSetting

    /**
     * Holds one list per page position up to the last answered page and is sent whole to the
     * repository each time.
     */
    private var savedAnswers: MutableList<List<QuizTopicAnswerOption>> =
        mutableListOf()

    fun getCachedQuiz() = interviewsRepository.cachedQuiz

    fun saveQuizCurrentState() {
        interviewsRepository.saveQuizCurrentState()
    }

    fun saveQuizAnswers(position: Int, answers: List<QuizTopicAnswerOption>?) {
        // Null answers are stored as an empty list. Entries are kept by page position, so a page
        // clicked again replaces its entry instead of adding one.
        while (savedAnswers.size <= position) savedAnswers.add(emptyList())
        savedAnswers[position] = answers.orEmpty()
        interviewsRepository.saveQuizAnswers(savedAnswers)
    }

    /**
     * Every branch hides progress; Unauthorized sets only the unauthorized flag, so no result
     * event reaches the fragment.
     */
    fun setAnswersOfActiveQuiz() =
        launch {
            _showProgress.postValue(true)
            when (val state = interviewsRepository.setAnswersOfActiveQuiz().state) {
                is ResState.Success -> {
                    _showProgress.postValue(false)
                    _succeedSetting.postValue(true)
                }
                is ResState.Error -> {
                    _showProgress.postValue(false)
                    _succeedSetting.postValue(false)
                }
                is ResState.Unauthorized -> {
                    _showProgress.postValue(false)
                    _isUnauthorized.postValue(true)
                }
            }
        }

}
