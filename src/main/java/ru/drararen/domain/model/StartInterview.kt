/*
 * Wraps a single string, the URL used to start an external interview.
 */
package ru.drararen.domain.model

data class StartInterview(
    val externalInterviewUrl: String
)
