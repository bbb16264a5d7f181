/*
 * Pairs a suggestion's display value with its settlement and region data.
 */
package ru.drararen.domain.model

data class Suggestion(
    val value: String,
    val data: SuggestionData
)
