package ru.drararen.data.dto

import java.util.Date

import ru.drararen.domain.model.TimeType
import ru.drararen.domain.model.WelcomeImage
import ru.drararen.utils.ext.DateFormats
import ru.drararen.utils.ext.toDate

/**
 * Only a null timeType defaults to DAY; an unparsable or missing updatedAt becomes now.
 */
fun WelcomeImageDto.toWelcomeImage() = WelcomeImage(
    timeType = timeType?.let { TimeType.getTimeType(it) } ?: TimeType.DAY,
    updatedAt = updatedAt.toDate(DateFormats.DEFAULT) ?: Date(),
    url = imageUrl.orEmpty()
)
