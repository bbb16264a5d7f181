/*
 * Lookup lists of interview topics and completion times, shared by the list and detail responses.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

class InterviewsConstantsDto(
    @SerializedName("interview_topics")
    val interviewTopics: List<ConstantItemDto>? = null,

    @SerializedName("interview_completion_times")
    val interviewCompletionTimes: List<ConstantItemDto>? = null
)
