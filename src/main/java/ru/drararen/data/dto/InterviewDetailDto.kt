package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Holds one user interview plus the shared constants block. Either may be absent.
 */
class InterviewDetailDto (
    @SerializedName("user_interview")
    val userInterview: InterviewDto? = null,

    @SerializedName("constants")
    val constants: InterviewsConstantsDto? = null
)
