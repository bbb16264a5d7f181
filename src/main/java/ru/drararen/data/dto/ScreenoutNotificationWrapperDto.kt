/*
 * Gson envelope for the object under the notification key, which may be null.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

data class ScreenoutNotificationWrapperDto(
    @SerializedName("notification")
    val notification: ScreenoutNotificationDto?
)
