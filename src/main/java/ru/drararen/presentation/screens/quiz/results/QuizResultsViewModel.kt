/*
 * Loads statistics for one quiz and exposes them through quizStatistic. If args has no quiz id,
 * init first fetches the quiz list, stores the first quiz's id in the shared args and then
 * requests statistics. Otherwise it requests statistics at once. Every request reads
 * args.currentQuizId when it launches. Error and unauthorized results go to the base class's
 * LiveData.
 */
package ru.drararen.presentation.screens.quiz.results

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import ru.drararen.common.ResState
import ru.drararen.domain.model.QuizStatistic
import ru.drararen.domain.model.QuizStatisticsType
import ru.drararen.domain.repository.InterviewsRepository
import ru.drararen.presentation.base.BaseViewModel
import ru.drararen.utils.ext.orZero

class QuizResultsViewModel(
    private val interviewsRepository: InterviewsRepository,
    private var args: QuizResultsArgs
) : BaseViewModel() {

    private val _quizStatistic = MutableLiveData<QuizStatistic>()
    val quizStatistic: LiveData<QuizStatistic> = _quizStatistic

    /**
     * Each assignment, even of the current value, launches another statistics fetch for that type.
     * Fetches already running are not cancelled.
     */
    var selectedStatisticType: QuizStatisticsType = QuizStatisticsType.FLAT
        set(value) {
            field = value
            getQuizStatistics(value)
        }

    init {
        if (args.currentQuizId != null) {
            getQuizStatistics(selectedStatisticType)
        } else {
            launch {
                _showProgress.postValue(true)
                val res = interviewsRepository.getQuizzes()
                when (res.state) {
                    is ResState.Success -> {
                        // If the list is empty, nothing more is requested and quizStatistic stays
                        // unset.
                        res.data?.quizzes?.firstOrNull()?.let { activeQuiz ->
                            args.currentQuizId = activeQuiz.id
                            getQuizStatistics(selectedStatisticType)
                        }
                    }

                    is ResState.Error -> _isError.postValue(res.state.message)
                    is ResState.Unauthorized -> _isUnauthorized.postValue(true)
                }
                // This flag spans only the quiz-list call. The statistics job launched above does
                // not touch it.
                _showProgress.postValue(false)
            }
        }
    }

    private fun getQuizStatistics(type: QuizStatisticsType): Job = launch {
        val res = interviewsRepository.getQuizStatistics(args.currentQuizId.orZero(), type)
        when (res.state) {
            is ResState.Success -> _quizStatistic.postValue(res.data)
            is ResState.Error -> _isError.postValue(res.state.message)
            is ResState.Unauthorized -> _isUnauthorized.postValue(true)
        }
    }
}
