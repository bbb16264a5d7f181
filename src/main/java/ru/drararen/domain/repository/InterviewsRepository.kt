/*
 * Declares access to interviews and quizzes. Suspend methods return results wrapped in Res, and
 * LiveData members let screens observe the active quiz, its answers and the welcome-interview
 * completion flag. Plain synchronous members save or read the current quiz and its answers.
 */
package ru.drararen.domain.repository

import androidx.lifecycle.LiveData
import ru.drararen.common.Res
import ru.drararen.domain.model.InterviewDetail
import ru.drararen.domain.model.Interviews
import ru.drararen.domain.model.Quiz
import ru.drararen.domain.model.QuizStatistic
import ru.drararen.domain.model.QuizStatisticsType
import ru.drararen.domain.model.QuizTopicAnswerOption
import ru.drararen.domain.model.Quizzes
import ru.drararen.domain.model.StartInterview
import ru.drararen.domain.model.WelcomeInterview

interface InterviewsRepository {
	suspend fun getInterview(interviewId: String): Res<InterviewDetail>
	suspend fun reserveInterview(
		interviewId: String,
		sendReservationReminderAt: String
	): Res<InterviewDetail>

	suspend fun startInterview(interviewId: String): Res<StartInterview>
	suspend fun getQuizzes(): Res<Quizzes>
	/**
	 * page and limit select one slice of a paged list; getAvailableInterviews takes the same pair.
	 */
	suspend fun getInterviews(page: Int, limit: Int): Res<Interviews>
	suspend fun getWelcomeInterview(): Res<WelcomeInterview>
	suspend fun getAvailableInterviews(page: Int, limit: Int): Res<Interviews>
	suspend fun getQuizStatistics(quizId: Int, type: QuizStatisticsType): Res<QuizStatistic>
	suspend fun getActiveQuiz(): Res<Quiz>
	/**
	 * Takes no arguments, so whatever answers it submits are not passed in by the caller.
	 */
	suspend fun setAnswersOfActiveQuiz(): Res<Quiz>
	val activeQuiz: LiveData<Quiz?>
	/**
	 * Each inner list holds answer options, and the nesting matches the saveQuizAnswers parameter,
	 * so saved answers and observed answers share one shape.
	 */
	fun getActiveAnswers(): LiveData<List<List<QuizTopicAnswerOption>>>
	fun setWelcomeInterviewCompleted()
	fun isWelcomeInterviewCompleted(): LiveData<Boolean?>

	fun saveQuizCurrentState()
	/**
	 * Nullable, so callers must handle the case where no quiz is cached.
	 */
	val cachedQuiz: Quiz?
	fun saveQuizAnswers(answers: List<List<QuizTopicAnswerOption>>)
}
