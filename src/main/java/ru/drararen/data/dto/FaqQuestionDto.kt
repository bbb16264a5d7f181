/*
 * A single FAQ entry holding an id, the question title and the answer text, all nullable.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

class FaqQuestionDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("answer") val answer: String? = null
)
