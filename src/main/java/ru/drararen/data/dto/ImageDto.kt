/*
 * Raw image id and url from JSON, plus toImage, which turns a possibly null ImageDto into a
 * non-null Image.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName
import ru.drararen.domain.model.Image
import ru.drararen.utils.ext.orZero

class ImageDto(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("url")
    val url: String? = null,
)

fun ImageDto?.toImage() = Image(
    id = this?.id.orZero(),
    url = this?.url.orEmpty(),
)
