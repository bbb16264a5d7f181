/*
 * Gson model of one quiz question whose answer_options key fills answerOptions; the mappers turn
 * null fields into defaults.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

class QuizTopicDto(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("question")
    val question: String? = null,

    @SerializedName("answer_options")
    val answerOptions: List<QuizTopicAnswerOptionDto?>? = null
)
