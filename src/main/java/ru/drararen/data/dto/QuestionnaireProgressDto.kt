package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Wraps the FillingProgressDto that the response nests under "questionnaire_progress".
 */
class QuestionnaireProgressDto(
    @SerializedName("questionnaire_progress")
    val questionnaireProgress: FillingProgressDto? = null
)
