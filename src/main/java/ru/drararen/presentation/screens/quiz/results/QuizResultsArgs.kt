/*
 * Holds the quiz id for the results screen, null by default.
 */
package ru.drararen.presentation.screens.quiz.results

class QuizResultsArgs(
    var currentQuizId: Int? = null
)
