package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

/**
 * One page of user interviews, with pagination, constants and an optional welcome interview.
 */
class InterviewsDto (
    @SerializedName("user_interviews")
    val userInterviews: List<InterviewDto>? = null,

    @SerializedName("pagination")
    val pagination: PaginationDto? = null,

    @SerializedName("constants")
    val constants: InterviewsConstantsDto? = null,

    @SerializedName("welcome_interview")
    val welcomeInterview: WelcomeInterviewDto? = null,
)
