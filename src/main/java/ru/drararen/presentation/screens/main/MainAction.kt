/*
 * Maps string values to main screen actions; getByValue returns null when no value matches.
 */
package ru.drararen.presentation.screens.main

enum class MainAction(
    val value: String
) {
  OPEN_QUIZ("open_quiz"),
  START_QUIZ("start_quiz");

  companion object {


    fun getByValue(value: String): MainAction? {
      return MainAction.values()
          .find { it.value == value }
    }

  }
}
