/*
 * Maps quiz JSON models to domain Quiz, Quizzes and QuizStatistic objects, replacing nulls with
 * empty strings, empty lists or the orZero and orToday results. Statistic mapping reads the
 * response's top-level list of selected answer ids once and passes it through each topic down to
 * each answer, where it decides isAnswered. Both quiz mappers share the topic and option mapping.
 */
package ru.drararen.data.dto

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import ru.drararen.domain.model.Quiz
import ru.drararen.domain.model.QuizAnswerStatistics
import ru.drararen.domain.model.QuizStatistic
import ru.drararen.domain.model.QuizStatisticTopic
import ru.drararen.domain.model.QuizStatisticTopicAnswer
import ru.drararen.domain.model.QuizTopic
import ru.drararen.domain.model.QuizTopicAnswerOption
import ru.drararen.domain.model.Quizzes
import ru.drararen.utils.ext.DateFormats
import ru.drararen.utils.ext.orToday
import ru.drararen.utils.ext.orZero
import ru.drararen.utils.ext.toDate

/**
 * One quiz as it arrives in a list or inside an active-quiz wrapper; start_date stays a string
 * until the mappers parse it with DateFormats.BIRTHDATE.
 */
class QuizDto(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("start_date")
    val startDate: String? = null,

    @SerializedName("state")
    val state: String? = null,

    @SerializedName("quiz_topics")
    val topics: List<QuizTopicDto?>? = null
)

/**
 * A null receiver yields a statistic with no topics, because both the answers and topics lookups
 * short-circuit to empty lists.
 */
fun QuizStatisticDto?.toQuizStatistic(): QuizStatistic {
    val answers = this?.answers.orEmpty()
    return QuizStatistic(
        topics = this?.topics
            ?.map { it.toQuizStatisticTopic(answers) }
            .orEmpty()
    )
}

/**
 * Example for the answer mapping: with selected ids [3, 7], an answer with id 7 gets isAnswered
 * true and one with id 4 gets false. A null answer DTO or null id tests null, which matches only
 * if the list holds a null.
 */
private fun QuizStatisticTopicDto?.toQuizStatisticTopic(answers: List<Int?>) = QuizStatisticTopic(
    title = this?.title.orEmpty(),
    question = this?.question.orEmpty(),
    answers = this?.answers?.map { it.toQuizStatisticTopicAnswer(answers) }.orEmpty()
)

/**
 * isAnswered is true when this answer's id appears in the selected id list.
 */
private fun QuizStatisticTopicAnswerDto?.toQuizStatisticTopicAnswer(answers: List<Int?>) =
    QuizStatisticTopicAnswer(
        value = this?.value.orEmpty(),
        isAnswered = this?.id in answers,
        statistics = this?.statistics?.map { statistic -> statistic.toQuizAnswerStatistic() }.orEmpty()
    )

/**
 * A missing or unparsable color makes Color.parseColor throw. runCatching turns that into
 * the accent color, colorAccent's #2BB58C.
 */
private fun QuizAnswerStatisticDto?.toQuizAnswerStatistic() = QuizAnswerStatistics(
    name = this?.name.orEmpty(),
    count = this?.count.orZero(),
    percent = this?.percent.orZero(),
    color = runCatching { Color.parseColor(this?.color) }.getOrDefault(Color.parseColor("#2BB58C"))
)

/**
 * A null response still yields a Quizzes with an empty list, and pagination is built from null.
 */
fun QuizzesDto?.toQuizzes() =
    Quizzes(
        quizzes = this?.quizzes?.map { it.toQuiz() }.orEmpty(),
        pagination = this?.pagination.toPagination()
    )

/**
 * Returns null rather than an empty Quiz when the wrapper or its quiz is missing, and it is the
 * only quiz mapper that copies answers.
 */
fun ActiveQuizDto?.toQuiz() =
    this?.quiz
        ?.let {
            Quiz(
                id = it.id.orZero(),
                startDate = it.startDate.toDate(DateFormats.BIRTHDATE).orToday(),
                state = it.state.orEmpty(),
                topics = it.topics?.map { topic -> topic.toQuizTopic() }.orEmpty(),
                answers = this?.answers.orEmpty()
            )
        }

/**
 * Quizzes taken from a list carry no answers, so answers is always empty here.
 */
fun QuizDto?.toQuiz() =
    Quiz(
        id = this?.id.orZero(),
        startDate = this?.startDate.toDate(DateFormats.BIRTHDATE).orToday(),
        state = this?.state.orEmpty(),
        topics = this?.topics?.map { it.toQuizTopic() }.orEmpty(),
        answers = emptyList()
    )

private fun QuizTopicDto?.toQuizTopic() =
    QuizTopic(
        id = this?.id.orZero(),
        title = this?.title.orEmpty(),
        question = this?.question.orEmpty(),
        answerOptions = this?.answerOptions?.map { it.toQuizTopicAnswerOption() }.orEmpty()
    )

private fun QuizTopicAnswerOptionDto?.toQuizTopicAnswerOption() =
    QuizTopicAnswerOption(
        id = this?.id.orZero(),
        value = this?.value.orEmpty()
    )
