/*
 * Error payload with a message, a type string and optional per-field details.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

class ErrorDto(
    @SerializedName("message") val message: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("details") val details: ErrorDetailsDto? = null
)
