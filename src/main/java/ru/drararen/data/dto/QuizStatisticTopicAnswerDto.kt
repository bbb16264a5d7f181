/*
 * Gson model of one answer in a results topic, whose id is checked against the selected ids.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

class QuizStatisticTopicAnswerDto(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("value")
    val value: String? = null,

    @SerializedName("statistics")
    val statistics: List<QuizAnswerStatisticDto?>? = null
)
