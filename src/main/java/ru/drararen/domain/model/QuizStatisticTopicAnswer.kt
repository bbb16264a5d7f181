/*
 * Pairs an answer's text and answered flag with its statistics and a changeable grouping type,
 * FLAT by default.
 */
package ru.drararen.domain.model

class QuizStatisticTopicAnswer(
    val value: String,
    val isAnswered: Boolean,
    val statistics: List<QuizAnswerStatistics>,
    var statisticsType: QuizStatisticsType = QuizStatisticsType.FLAT
)
