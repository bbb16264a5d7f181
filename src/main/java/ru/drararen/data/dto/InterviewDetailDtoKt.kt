package ru.drararen.data.dto

import ru.drararen.domain.model.InterviewDetail

/**
 * Still produces an InterviewDetail when the DTO or its constants block is null. Each part is
 * mapped from null.
 */
fun InterviewDetailDto?.toInterviewDetail() = InterviewDetail(
    userInterview = this?.userInterview.toInterview(),
    interviewTopics = this?.constants?.interviewTopics.toConstantItemList(),
    interviewCompletionTimes = this?.constants?.interviewCompletionTimes.toConstantItemList()
)
