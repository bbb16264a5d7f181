/*
 * Nested data of one suggestion: settlement and region_kladr_id strings, both nullable.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

data class SuggestionDataDto(
    @SerializedName("settlement")
    val settlement: String? = null,
    @SerializedName("region_kladr_id")
    val regionKladrId: String? = null

)
