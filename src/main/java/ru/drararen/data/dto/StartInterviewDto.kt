/*
 * Reads the external interview URL from a response and maps it to a domain StartInterview.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName
import ru.drararen.domain.model.StartInterview

class StartInterviewDto(
    @SerializedName("external_interview_url")
    val externalInterviewUrl: String? = null
)

/**
 * A null receiver or a missing URL gives an empty string.
 */
fun StartInterviewDto?.toStartInterview(): StartInterview {
    return StartInterview(this?.externalInterviewUrl ?: "")
}
