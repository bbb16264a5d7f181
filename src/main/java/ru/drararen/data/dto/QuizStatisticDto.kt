/*
 * Gson model of quiz results: the topics plus a flat list of selected answer ids.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

class QuizStatisticDto(
    @SerializedName("topics")
    val topics: List<QuizStatisticTopicDto?>? = null,

    @SerializedName("answers")
    val answers: List<Int?>? = null
)
