/*
 * Converts a parsed suggestion list into domain Suggestion objects, mapping each value and its
 * nested data with empty-string defaults.
 */
package ru.drararen.data.dto

import ru.drararen.domain.model.Suggestion
import ru.drararen.domain.model.SuggestionData

/**
 * A null list gives an empty list; otherwise length and order are kept, one Suggestion per entry.
 */
fun List<SuggestionValueDto>?.toSuggestionList(): List<Suggestion> {
    return this?.map { it.toSuggestion() } ?: emptyList()
}

private fun SuggestionValueDto?.toSuggestion(): Suggestion {
    return Suggestion(
        value = this?.value ?: "",
        data = this?.data.toSuggestionData()
    )
}

private fun SuggestionDataDto?.toSuggestionData(): SuggestionData {
    return SuggestionData(
        settlement = this?.settlement ?: "",
        regionKladrId = this?.regionKladrId ?: ""
    )
}
