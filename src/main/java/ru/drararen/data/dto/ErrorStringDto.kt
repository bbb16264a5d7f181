/*
 * Outer error envelope whose single error key holds the ErrorDto.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

class ErrorStringDto(
    @SerializedName("error") val error: ErrorDto? = null
)
