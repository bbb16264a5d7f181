/*
 * Builds a suggestion query that asks for 4 results by default and sets both bounds to
 * SuggestionRequestValue("settlement"); Gson writes the bounds as from_bound and to_bound.
 */
package ru.drararen.domain.model

import com.google.gson.annotations.SerializedName

class SuggestionRequest(
    val query: String,
    val count: Int = 4,
    @SerializedName("from_bound")
    val fromBound: SuggestionRequestValue = SuggestionRequestValue("settlement"),
    @SerializedName("to_bound")
    val toBound: SuggestionRequestValue = SuggestionRequestValue("settlement")
)
