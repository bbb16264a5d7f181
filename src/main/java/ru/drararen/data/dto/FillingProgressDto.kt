/*
 * Raw questionnaire filling progress read by Gson from snake_case JSON keys, with every field
 * nullable and defaulting to null.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

class FillingProgressDto (
    @SerializedName("completion_percent")
    val completionPercent: Int? = null,

    @SerializedName("was_completed_once")
    val wasCompletedOnce: Boolean? = null,

    @SerializedName("questionnaire_blocks")
    val questionnaireBlocks: List<QuestionnaireBlockDto>? = null,
)
