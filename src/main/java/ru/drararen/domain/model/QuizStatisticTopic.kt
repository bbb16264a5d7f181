/*
 * A topic's title, question and answer breakdown, with a mutable display type that defaults to
 * FLAT.
 */
package ru.drararen.domain.model

class QuizStatisticTopic(
    val title: String,
    val question: String,
    val answers: List<QuizStatisticTopicAnswer>,
    var statisticsType: QuizStatisticsType = QuizStatisticsType.FLAT
)
