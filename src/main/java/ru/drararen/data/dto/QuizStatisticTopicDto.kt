/*
 * Gson model of one results topic, holding the question text and its answers with their
 * statistics.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

class QuizStatisticTopicDto(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("question")
    val question: String? = null,

    @SerializedName("answers")
    val answers: List<QuizStatisticTopicAnswerDto?>? = null
)
