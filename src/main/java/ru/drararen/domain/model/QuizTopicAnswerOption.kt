/*
 * A serializable answer option whose selection flag can change and starts as false.
 */
package ru.drararen.domain.model

import java.io.Serializable

class QuizTopicAnswerOption(val id: Int,
                       val value: String,
                       var isSelected: Boolean = false) : Serializable
