/*
 * Wraps one user interview together with the shared interview constants, and flattens both into a
 * single InterviewDetail.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName
import ru.drararen.domain.model.InterviewDetail

class InterviewDetailDto (
    @SerializedName("user_interview")
    val userInterview: InterviewDto? = null,

    @SerializedName("constants")
    val constants: InterviewsConstantsDto? = null
)

/**
 * A null user_interview is still passed to toInterview, so the result carries a default-built
 * Interview rather than null.
 */
fun InterviewDetailDto?.toInterviewDetail() = InterviewDetail(
    userInterview = this?.userInterview.toInterview(),
    interviewTopics = this?.constants?.interviewTopics.toConstantItemList(),
    interviewCompletionTimes = this?.constants?.interviewCompletionTimes.toConstantItemList()
)
