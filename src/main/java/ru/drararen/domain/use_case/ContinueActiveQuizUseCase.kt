/*
 * Decides whether the user can resume the active quiz by fetching it from the interviews
 * repository and checking its state together with its answered flag.
 */
package ru.drararen.domain.use_case

import ru.drararen.domain.repository.InterviewsRepository

class ContinueActiveQuizUseCase(
    private val interviewsRepository: InterviewsRepository
) {
    suspend operator fun invoke(): Boolean {
        // When the repository returns no data, quiz is null, every branch misses, and the result
        // is false.
        val quiz = interviewsRepository.getActiveQuiz().data

        // Only an unanswered quiz that is still in process can be continued
        return when {
            quiz?.state == "in_process" && !quiz.isAnswered -> true
            quiz?.state == "in_process" && quiz.isAnswered -> false
            quiz?.state == "moderate" && quiz.answers.isNotEmpty() -> false
            quiz?.state == "completed" -> false
            else -> false
        }
    }
}
