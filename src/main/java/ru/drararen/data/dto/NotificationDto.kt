/*
 * Raw wire form of one notification; toNotification in NotificationsDto.kt converts it to the
 * domain Notification.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable. displayType is a text code resolved later by DisplayType.byValue, and
 * both timestamps stay unparsed strings here.
 */
class NotificationDto (
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("display_type")
    val displayType: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("text")
    val text: String? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("disabled")
    val disabled: Boolean? = null,

    @SerializedName("created_at")
    val createdAt: String? = null,

    @SerializedName("updated_at")
    val updatedAt: String? = null
)
