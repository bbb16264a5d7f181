/*
 * Quiz statistics held as a list of answer breakdowns, one per topic.
 */
package ru.drararen.domain.model

data class QuizStatistic(
    val topics: List<QuizStatisticTopic>
)
