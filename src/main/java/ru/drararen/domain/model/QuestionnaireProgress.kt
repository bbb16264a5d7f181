/*
 * Overall questionnaire completion, whether it was ever finished, and the progress of each block.
 */
package ru.drararen.domain.model

data class QuestionnaireProgress(
    val completionPercent: Int,
    val wasCompletedOnce: Boolean,
    val questionnaireBlocks: List<QuestionnaireBlock>
)
