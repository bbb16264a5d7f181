/*
 * Gson model of one answer's vote tally, with every field nullable and defaulting to null.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

class QuizAnswerStatisticDto(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("count")
    val count: Int? = null,

    @SerializedName("percent")
    val percent: Double? = null,

    @SerializedName("color")
    val color: String? = null
)
