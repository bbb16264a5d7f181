package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

/**
 * A missing notifications key leaves the list null, not empty.
 */
class NotificationsDto (
    @SerializedName("notifications")
    val notifications: List<NotificationDto>? = null
)
