package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Holds only the link read from "external_interview_url", which may be missing.
 */
class StartInterviewDto(
    @SerializedName("external_interview_url")
    val externalInterviewUrl: String? = null
)
