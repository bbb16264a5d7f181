package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

/**
 * This is the root wrapper; categories live under faq_categories and may be absent.
 */
class FaqDto(
    @SerializedName("faq_categories") val faqCategories: List<FaqCategoryDto>? = null
)
