/*
 * Implements the interviews repository by passing each server call to runRequest from
 * BaseRepositoryImpl, together with an Api lambda and a mapper from the response DTO to a domain
 * model. Besides the request methods, it keeps in-memory LiveData for the welcome-interview flag,
 * the active quiz and the user's answer choices per topic, and it uses Prefs to persist a cached
 * quiz. The quiz flow runs in order: getActiveQuiz publishes the quiz, saveQuizAnswers stores the
 * selections, and setAnswersOfActiveQuiz builds its request from both, then clears the cached quiz
 * and publishes the returned quiz.
 */
package ru.drararen.data.repository_impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.drararen.common.Res
import ru.drararen.data.Api
import ru.drararen.data.dto.toInterviewDetail
import ru.drararen.data.dto.toInterviews
import ru.drararen.data.dto.toQuiz
import ru.drararen.data.dto.toQuizStatistic
import ru.drararen.data.dto.toQuizzes
import ru.drararen.data.dto.toStartInterview
import ru.drararen.data.dto.toWelcomeInterview
import ru.drararen.domain.Prefs
import ru.drararen.domain.model.InterviewDetail
import ru.drararen.domain.model.Interviews
import ru.drararen.domain.model.Quiz
import ru.drararen.domain.model.QuizAnswersRequest
import ru.drararen.domain.model.QuizAnswersRequestItem
import ru.drararen.domain.model.QuizStatistic
import ru.drararen.domain.model.QuizStatisticsType
import ru.drararen.domain.model.QuizTopicAnswerOption
import ru.drararen.domain.model.Quizzes
import ru.drararen.domain.model.StartInterview
import ru.drararen.domain.model.WelcomeInterview
import ru.drararen.domain.repository.InterviewsRepository
import ru.drararen.utils.ext.orZero

class InterviewsRepositoryImpl(
    private val api: Api,
    private val prefs: Prefs
) :
    BaseRepositoryImpl(), InterviewsRepository {

    /**
     * Starts as false rather than null, so observers get a value before
     * setWelcomeInterviewCompleted runs; nothing in this class sets it back to false.
     */
    private val _isWelcomeInterviewCompleted: MutableLiveData<Boolean?> = MutableLiveData(false)
    override fun isWelcomeInterviewCompleted(): LiveData<Boolean?> = _isWelcomeInterviewCompleted

    override fun setWelcomeInterviewCompleted() {
        // postValue hands the value to the main thread later, so this can be called from any
        // thread, but value does not change right after the call.
        _isWelcomeInterviewCompleted.postValue(true)
    }

    /**
     * Written only by the success callbacks of getActiveQuiz and setAnswersOfActiveQuiz, and read
     * as the source of topics for the answers request.
     */
    private var _activeQuiz: MutableLiveData<Quiz?> = MutableLiveData()
    override val activeQuiz: LiveData<Quiz?> = _activeQuiz

    /**
     * Delegates to Prefs on every access rather than keeping its own copy.
     */
    override val cachedQuiz: Quiz?
        get() = prefs.cachedQuiz

    override fun saveQuizCurrentState() {
        // Stores the value already delivered to activeQuiz, which is null before any quiz arrives
        // and does not include a post that is still pending.
        prefs.cachedQuiz = activeQuiz.value
    }

    /**
     * The outer list is indexed like the active quiz's topics, and each inner list holds that
     * topic's options with their isSelected flags.
     */
    private var _activeAnswers: MutableLiveData<List<List<QuizTopicAnswerOption>>> =
        MutableLiveData()
    override fun getActiveAnswers(): LiveData<List<List<QuizTopicAnswerOption>>> =
        _activeAnswers

    override fun saveQuizAnswers(answers: List<List<QuizTopicAnswerOption>>) {
        _activeAnswers.postValue(answers)
    }

    override suspend fun getWelcomeInterview(): Res<WelcomeInterview> {
        return runRequest(
            apiCall = { api.getWelcomeInterviewAsync() },
            mapper = { dto -> dto.toWelcomeInterview() }
        )
    }

    /**
     * page and limit are forwarded unchanged, and any paging rules are applied by the server.
     */
    override suspend fun getInterviews(page: Int, limit: Int): Res<Interviews> {
        return runRequest(
            apiCall = { api.getInterviewsAsync(page, limit) },
            mapper = { dto ->
                dto.toInterviews()
            }
        )
    }

    override suspend fun getAvailableInterviews(page: Int, limit: Int): Res<Interviews> {
        return runRequest(
            apiCall = { api.getAvailableInterviewsAsync(page, limit) },
            mapper = { dto -> dto.toInterviews() }
        )
    }

    override suspend fun startInterview(interviewId: String): Res<StartInterview> {
        return runRequest(
            apiCall = { api.startInterviewAsync(interviewId) },
            mapper = { dto -> dto.toStartInterview() }
        )
    }

    override suspend fun getInterview(interviewId: String): Res<InterviewDetail> {
        return runRequest(
            apiCall = { api.getInterviewAsync(interviewId) },
            mapper = { dto -> dto.toInterviewDetail() }
        )
    }

    /**
     * The reminder time travels as an unparsed string, so its format must be one the API accepts.
     */
    override suspend fun reserveInterview(interviewId: String, sendReservationReminderAt: String): Res<InterviewDetail> {
        return runRequest(
            apiCall = { api.reserveInterviewAsync(interviewId, sendReservationReminderAt) },
            mapper = { dto -> dto.toInterviewDetail() }
        )
    }

    /**
     * The mapper accepts a null DTO, and the success callback publishes the quiz to activeQuiz,
     * where setAnswersOfActiveQuiz later reads its topics.
     */
    override suspend fun getActiveQuiz(): Res<Quiz> {
        return runRequest(
            apiCall = { api.getActiveQuizAsync() },
            mapper = { dto -> dto?.toQuiz() },
            doOnSuccess = { quiz ->
                _activeQuiz.postValue(quiz)
            }
        )
    }

    /**
     * If no quiz has been delivered, topics is null and orEmpty sends an empty answers list.
     */
    override suspend fun setAnswersOfActiveQuiz(): Res<Quiz> {
        // One item per topic with the selected option id, or 0 when nothing is selected
        val body = QuizAnswersRequest(
            answers = activeQuiz.value?.topics?.mapIndexed { index, topic ->
                val answerId = _activeAnswers.value?.get(index)?.find { it.isSelected }?.id
                // Example: for topics 5 and 8, where option 12 is selected in the first topic and
                // none in the second, the body is (5, 12), (8, 0). get(index) requires the answers
                // list to have at least as many entries as there are topics, in the same order,
                // because a shorter list throws.
                QuizAnswersRequestItem(
                    topicId = topic.id,
                    answerOptionId = answerId.orZero()
                )
            }.orEmpty()
        )
        // On success the persisted quiz is set to null before the returned quiz replaces
        // activeQuiz, so cachedQuiz no longer returns the state saved before submission.
        return runRequest(
            apiCall = { api.setAnswersOfActiveQuizAsync(body) },
            mapper = { dto ->
                dto?.toQuiz()
            },
            doOnSuccess = { quiz ->
                prefs.cachedQuiz = null
                _activeQuiz.postValue(quiz)
            }
        )
    }

    override suspend fun getQuizzes(): Res<Quizzes> {
        return runRequest(
            apiCall = { api.getQuizzesAsync() },
            mapper = { dto -> dto?.toQuizzes() }
        )
    }

    override suspend fun getQuizStatistics(
        quizId: Int,
        type: QuizStatisticsType
    ): Res<QuizStatistic> {
        // The enum reaches the API through its value property, not through its name.
        return runRequest(
            apiCall = { api.getQuizStatisticsAsync(quizId, type.value) },
            mapper = { dto -> dto?.toQuizStatistic() }
        )
    }
}
