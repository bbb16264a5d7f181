@file:JvmName("ScreenoutNotificationDtoKt")

package ru.drararen.data.dto

import ru.drararen.domain.model.ScreenoutNotification
import ru.drararen.utils.ext.orZero

/**
 * A null title becomes an empty string, and a null amount becomes 0f.
 */
fun ScreenoutNotificationDto.toScreenoutNotification(): ScreenoutNotification {
    return ScreenoutNotification(
        id = id.orZero(),
        title = title ?: "",
        amount = float ?: 0f
    )
}
