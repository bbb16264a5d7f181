package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson can leave any field null whatever its Kotlin type, so all are nullable.
 */
data class WelcomeImageDto(
    @SerializedName("time_type") val timeType: String?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("image_url") val imageUrl: String?
)
