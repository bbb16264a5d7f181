/*
 * Describes a quiz topic; because it is Serializable, its answer options must be too, which
 * QuizTopicAnswerOption is.
 */
package ru.drararen.domain.model

import java.io.Serializable

data class QuizTopic(val id: Int,
                val title: String,
                val question: String,
                val answerOptions: List<QuizTopicAnswerOption>) : Serializable
