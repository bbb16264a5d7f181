/*
 * Converts notification DTOs into domain Notification objects, mapping a list element by element
 * through toNotification and substituting fallbacks for missing fields.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName
import ru.drararen.domain.model.DisplayType
import ru.drararen.domain.model.Notification
import ru.drararen.utils.ext.DateFormats
import ru.drararen.utils.ext.TimeZoneVariants
import ru.drararen.utils.ext.orFalse
import ru.drararen.utils.ext.orZero
import ru.drararen.utils.ext.toDate

class NotificationsDto (
    @SerializedName("notifications")
    val notifications: List<NotificationDto>? = null
)

/**
 * A null list yields an empty list, never null.
 */
fun List<NotificationDto>?.toNotificationList(): List<Notification> {
    return this?.map { it.toNotification() }.orEmpty()
}

/**
 * Never returns null: a null DTO produces a Notification built entirely from fallbacks. Both
 * timestamps are parsed with DateFormats.DEFAULT and the UTC variant, matching the interview
 * mappers.
 */
fun NotificationDto?.toNotification(): Notification {
    return Notification(
        id = this?.id.orZero(),
        displayType = DisplayType.byValue(this?.displayType.orEmpty()),
        title = this?.title.orEmpty(),
        text = this?.text.orEmpty(),
        url = this?.url.orEmpty(),
        disabled = this?.disabled.orFalse(),
        createdAt = this?.createdAt.toDate(
            dateFormat = DateFormats.DEFAULT,
            timezone = TimeZoneVariants.UTC
        ),
        updatedAt = this?.updatedAt.toDate(
            dateFormat = DateFormats.DEFAULT,
            timezone = TimeZoneVariants.UTC
        )
    )
}
