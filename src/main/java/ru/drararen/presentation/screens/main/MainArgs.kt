/*
 * Mutable main-screen arguments; clear resets all four fields to null, matching the constructor
 * defaults.
 */
package ru.drararen.presentation.screens.main

import ru.drararen.domain.model.Quiz

data class MainArgs(
    var action: MainAction? = null,
    var quizId: Int? = null,
    var activeQuiz: Quiz? = null,
    var interviewId: Int? = null,
) {

  fun clear() {
    action = null
    quizId = null
    activeQuiz = null
    interviewId = null
  }

}
