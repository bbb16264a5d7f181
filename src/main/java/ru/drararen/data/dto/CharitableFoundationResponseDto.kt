/*
 * Wraps a single foundation under the charitable_foundation key of a response.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

class CharitableFoundationResponseDto(
    @SerializedName("charitable_foundation") val charitableFoundationDto: CharitableFoundationDto? = null
)
