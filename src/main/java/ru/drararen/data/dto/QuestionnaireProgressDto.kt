/*
 * Unwraps the questionnaire_progress object and maps it, with its list of blocks, into domain
 * QuestionnaireProgress and QuestionnaireBlock values, defaulting nulls to zero, false or empty.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName
import ru.drararen.domain.model.QuestionnaireBlock
import ru.drararen.domain.model.QuestionnaireProgress
import ru.drararen.utils.ext.orFalse
import ru.drararen.utils.ext.orZero

class QuestionnaireProgressDto(
    @SerializedName("questionnaire_progress")
    val questionnaireProgress: FillingProgressDto? = null
)

/**
 * Arguments are positional, so their order must match the QuestionnaireProgress constructor:
 * percent, the completed-once flag, then the blocks.
 */
fun FillingProgressDto?.toQuestionnaireProgress() = QuestionnaireProgress(
    this?.completionPercent.orZero(),
    this?.wasCompletedOnce.orFalse(),
    this?.questionnaireBlocks.toQuestionnaireBlockList()
)

private fun List<QuestionnaireBlockDto>?.toQuestionnaireBlockList() = this
    ?.map(QuestionnaireBlockDto?::toQuestionnaireBlock)
    .orEmpty()

private fun QuestionnaireBlockDto?.toQuestionnaireBlock() = QuestionnaireBlock(
    this?.completionPercent.orZero(),
    this?.slug.orEmpty(),
    this?.title.orEmpty(),
    this?.description.orEmpty()
)
