/*
 * Bundles a list of interviews with pagination, an optional welcome interview, and topic and
 * completion-time constants.
 */
package ru.drararen.domain.model

data class Interviews (
    val interviews: List<Interview>,
    val pagination: Pagination,
    val welcomeInterview: WelcomeInterview?,
    val interviewTopics: List<ConstantItem>,
    val interviewCompletionTimes: List<ConstantItem>
)
