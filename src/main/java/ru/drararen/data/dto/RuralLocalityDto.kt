/*
 * Holds the locality object read from the rural_locality key and turns it into a domain Locality.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName
import ru.drararen.domain.model.Locality
import ru.drararen.utils.ext.orZero

class RuralLocalityDto(
    @SerializedName("rural_locality")
    val addedLocalityDto: AddedLocalityDto? = null
)

/**
 * Callable on a null receiver; each missing string becomes empty and the id goes through orZero.
 */
fun AddedLocalityDto?.toLocality(): Locality {
    return Locality(
        id = this?.id.orZero(),
        name = this?.name ?: "",
        regionCode = this?.regionCode ?: "",
        regionName = this?.regionName ?: ""
    )
}
