@file:JvmName("RuralLocalityDtoKt")

package ru.drararen.data.dto

import ru.drararen.domain.model.Locality
import ru.drararen.utils.ext.orZero

/**
 * The receiver may be null, and every field then falls back to a default instead of throwing.
 */
fun AddedLocalityDto?.toLocality(): Locality {
    return Locality(
        id = this?.id.orZero(),
        name = this?.name ?: "",
        regionCode = this?.regionCode ?: "",
        regionName = this?.regionName ?: ""
    )
}
