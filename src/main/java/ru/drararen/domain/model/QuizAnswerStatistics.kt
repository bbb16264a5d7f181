/*
 * One answer's name, count, percent and colour, with a display type that defaults to FLAT.
 */
package ru.drararen.domain.model

class QuizAnswerStatistics(
    val name: String,
    val count: Int,
    val percent: Double,
    val color: Int,
    var statisticsType: QuizStatisticsType = QuizStatisticsType.FLAT
)
