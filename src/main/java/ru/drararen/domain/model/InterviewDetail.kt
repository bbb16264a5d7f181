/*
 * Pairs one interview with lists of topic and completion-time constants.
 */
package ru.drararen.domain.model

data class InterviewDetail (
    val userInterview: Interview,
    val interviewTopics: List<ConstantItem>,
    val interviewCompletionTimes: List<ConstantItem>
)
