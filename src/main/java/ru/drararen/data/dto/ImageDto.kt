package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Both fields stay null when the JSON omits them.
 */
class ImageDto(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("url")
    val url: String? = null,
)
