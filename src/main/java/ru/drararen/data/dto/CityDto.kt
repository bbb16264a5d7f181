package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

/**
 * There is no title key, so the mapper reuses name for City.displayValue.
 */
class CityDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null
)
