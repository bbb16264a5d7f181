/*
 * Groups three id and name item lists read from the interview_topics, interview_completion_times
 * and genders keys, any of which may be null.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

class ConstantsDto(
    @SerializedName("interview_topics") val interviewTopics: List<ConstantItemDto>? = null,
    @SerializedName("interview_completion_times") val interviewCompletionTimes: List<ConstantItemDto>? = null,
    @SerializedName("genders") val genders: List<ConstantItemDto>? = null
)
