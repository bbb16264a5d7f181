package ru.drararen.data.dto

import ru.drararen.domain.model.City
import ru.drararen.utils.ext.orZero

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
