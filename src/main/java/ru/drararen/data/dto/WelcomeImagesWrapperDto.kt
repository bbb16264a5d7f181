/*
 * Wraps the welcome_images JSON array; the list is null when the key is absent.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

data class WelcomeImagesWrapperDto(
    @SerializedName("welcome_images") val images: List<WelcomeImageDto>?
)
