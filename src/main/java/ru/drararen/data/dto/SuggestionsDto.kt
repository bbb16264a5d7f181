package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Top-level suggestions response; the list under suggestions may be null.
 */
data class SuggestionsDto(
    @SerializedName("suggestions")
    val suggestions: List<SuggestionValueDto>? = null,
)
