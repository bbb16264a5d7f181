/*
 * Holds the settlement and regionKladrId strings attached to each Suggestion.
 */
package ru.drararen.domain.model

data class SuggestionData(
    val settlement: String,
    val regionKladrId: String
)
