package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

/**
 * This is the top-level wrapper for the cities key, and the list may be absent.
 */
class CitiesDto(
    @SerializedName("cities") val cities: List<CityDto>? = null
)
