/*
 * Reads the first-payout flag and active quiz once at construction, and launches a coroutine
 * storing whether the use case says to continue an active quiz.
 */
package ru.drararen.presentation.screens.flip

import ru.drararen.domain.model.Quiz
import ru.drararen.domain.repository.InterviewsRepository
import ru.drararen.domain.repository.PayoutsRepository
import ru.drararen.domain.use_case.ContinueActiveQuizUseCase
import ru.drararen.presentation.base.BaseViewModel

class FlipViewModel(
    private val payoutsRepository: PayoutsRepository,
    private val interviewsRepository: InterviewsRepository,
    private val continueActiveQuizUseCase: ContinueActiveQuizUseCase
) : BaseViewModel() {

    /**
     * Reads false until the launched use case call completes.
     */
    var isToActiveQuizNavigate = false

    var isFirstPayout = payoutsRepository.isFirstPayout()
    val activeQuiz: Quiz? = interviewsRepository.activeQuiz.value

    init {
        launch { toActiveQuizRoute() }
    }

    private suspend fun toActiveQuizRoute() {
        isToActiveQuizNavigate = continueActiveQuizUseCase()
    }

    fun setPayoutOrder() {
        // Updates only the repository; isFirstPayout here keeps its earlier value.
        payoutsRepository.setFirstPayout(false)
    }
}
