/*
 * A serializable quiz whose topics hold selectable answer options that can be reset in place.
 */
package ru.drararen.domain.model

import java.io.Serializable
import java.util.Date

data class Quiz (
    val id: Int,
    val startDate: Date,
    val state: String,
    var topics: List<QuizTopic>,
    val answers: List<Int>
): Serializable {

    /**
     * Compares counts only: for example, 3 answers for 3 topics counts as answered.
     */
    val isAnswered: Boolean
        get() = answers.size == topics.size

    /**
     * Clears every option's isSelected flag but leaves the answers list unchanged.
     */
    fun clearAnswers() {
        topics.forEach { topic ->
            topic.answerOptions.forEach { answerOption ->
                answerOption.isSelected = false
            }
        }
    }
}
