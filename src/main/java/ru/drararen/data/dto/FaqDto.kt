/*
 * Maps the faq_categories list into domain FaqCategory objects, each carrying the FaqQuestion list
 * built by the private question mappers below.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName
import ru.drararen.domain.model.FaqCategory
import ru.drararen.domain.model.FaqQuestion
import ru.drararen.utils.ext.orZero

class FaqDto(
    @SerializedName("faq_categories") val faqCategories: List<FaqCategoryDto>? = null
)

/**
 * A null list gives an empty list, while a null element still maps to a category with an orZero
 * id, empty strings and no questions.
 */
fun List<FaqCategoryDto>?.toFaqCategoryList() = this?.map { it.toFaqCategory() } ?: emptyList()

fun FaqCategoryDto?.toFaqCategory() = FaqCategory(
    id = this?.id.orZero(),
    title = this?.title.orEmpty(),
    faqQuestions = this?.faqQuestions.toFaqQuestionList()
)

private fun List<FaqQuestionDto>?.toFaqQuestionList() = this?.map { it.toFaqQuestion() } ?: emptyList()

private fun FaqQuestionDto?.toFaqQuestion() = FaqQuestion(
    id = this?.id.orZero(),
    title = this?.title.orEmpty(),
    answer = this?.answer.orEmpty()
)
