package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

/**
 * One suggestion: display text under value plus its nested data object.
 */
data class SuggestionValueDto(
    @SerializedName("value")
    val value: String = "",
    @SerializedName("data")
    val data: SuggestionDataDto? = null,
)
