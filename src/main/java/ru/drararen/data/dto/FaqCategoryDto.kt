/*
 * One FAQ category: an id, a title and its nested faq_questions list, all nullable.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

class FaqCategoryDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("faq_questions") val faqQuestions: List<FaqQuestionDto>? = null
)
