package ru.drararen.data.dto

import ru.drararen.domain.model.CharitableFoundation
import ru.drararen.utils.ext.orZero

/**
 * The receiver itself may be null; every text field then becomes an empty string.
 */
fun CharitableFoundationDto?.toCharitableFoundation() = CharitableFoundation(
    id = this?.id.orZero(),
    website = this?.website.orEmpty(),
    title = this?.title.orEmpty(),
    description = this?.description.orEmpty(),
    requisites = this?.requisites.orEmpty(),
    image = this?.image.toImage()
)
