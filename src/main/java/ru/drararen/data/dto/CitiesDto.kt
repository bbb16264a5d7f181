package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName
import ru.drararen.domain.model.City
import ru.drararen.utils.ext.orZero

/**
 * This is the top-level wrapper for the cities key, and the list may be absent.
 */
class CitiesDto(
    @SerializedName("cities") val cities: List<CityDto>? = null
)

/**
 * A null list maps to an empty list, never to null.
 */
fun List<CityDto>?.toCityList() = this?.map { it.toCity() } ?: emptyList()

/**
 * Both displayValue and name are taken from the same name field.
 */
private fun CityDto?.toCity() = City(
    id = this?.id.orZero(),
    name = this?.name.orEmpty(),
    displayValue = this?.name.orEmpty()
)
