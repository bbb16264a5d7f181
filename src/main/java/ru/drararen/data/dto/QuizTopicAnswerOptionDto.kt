/*
 * Gson model of one selectable answer option: an id and its text.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

class QuizTopicAnswerOptionDto(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("value")
    val value: String? = null
)
