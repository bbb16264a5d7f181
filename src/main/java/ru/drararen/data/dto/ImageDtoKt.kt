package ru.drararen.data.dto

import ru.drararen.domain.model.Image
import ru.drararen.utils.ext.orZero

/**
 * Declared on a nullable receiver, so a null DTO still yields an Image. A null url becomes an
 * empty string.
 */
fun ImageDto?.toImage() = Image(
    id = this?.id.orZero(),
    url = this?.url.orEmpty(),
)
