package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin property float holds the JSON "amount" key, not a field named float.
 */
data class ScreenoutNotificationDto(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("amount")
    val float: Float?
)
