package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

/**
 * start_date stays a raw string here and is parsed into a date only in the mapper.
 */
class QuizDto(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("start_date")
    val startDate: String? = null,

    @SerializedName("state")
    val state: String? = null,

    @SerializedName("quiz_topics")
    val topics: List<QuizTopicDto?>? = null
)
