package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so JSON keys missing from the response leave fields null.
 */
class CharitableFoundationDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("website") val website: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("requisites") val requisites: String? = null,
    @SerializedName("image") val image: ImageDto? = null
)
