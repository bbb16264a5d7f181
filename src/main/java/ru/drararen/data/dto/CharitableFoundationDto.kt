/*
 * Gson-mapped charitable foundation record with all-nullable fields, plus a mapper that builds the
 * domain CharitableFoundation from it.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName
import ru.drararen.domain.model.CharitableFoundation
import ru.drararen.utils.ext.orZero

class CharitableFoundationDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("website") val website: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("requisites") val requisites: String? = null,
    @SerializedName("image") val image: ImageDto? = null
)

/**
 * The mapper also accepts a null receiver, in which case every field takes its fallback: strings
 * become empty through orEmpty, id goes through orZero and image through toImage.
 */
fun CharitableFoundationDto?.toCharitableFoundation() = CharitableFoundation(
    id = this?.id.orZero(),
    website = this?.website.orEmpty(),
    title = this?.title.orEmpty(),
    description = this?.description.orEmpty(),
    requisites = this?.requisites.orEmpty(),
    image = this?.image.toImage()
)
