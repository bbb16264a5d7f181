/*
 * Gson model of one questionnaire section with its completion percent, slug, title and
 * description, all nullable.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

class QuestionnaireBlockDto(
    @SerializedName("completion_percent")
    val completionPercent: Int? = null,

    @SerializedName("slug")
    val slug: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("description")
    val description: String? = null,
)
