/*
 * Holds one welcome image read from JSON and maps it into the domain WelcomeImage, filling in
 * defaults for absent fields.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName
import java.util.Date
import ru.drararen.domain.model.TimeType
import ru.drararen.domain.model.WelcomeImage
import ru.drararen.utils.ext.DateFormats
import ru.drararen.utils.ext.toDate

data class WelcomeImageDto(
    @SerializedName("time_type") val timeType: String?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("image_url") val imageUrl: String?
)

/**
 * A missing time_type, or one that getTimeType maps to null, falls back to DAY; an updated_at that
 * toDate turns into null becomes the current time.
 */
fun WelcomeImageDto.toWelcomeImage() = WelcomeImage(
    timeType = timeType?.let { TimeType.getTimeType(it) } ?: TimeType.DAY,
    updatedAt = updatedAt.toDate(DateFormats.DEFAULT) ?: Date(),
    url = imageUrl.orEmpty()
)
