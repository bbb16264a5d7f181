/*
 * Carries a Gson-parsed screenout notification and converts it into a domain
 * ScreenoutNotification.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName
import ru.drararen.domain.model.ScreenoutNotification
import ru.drararen.utils.ext.orZero

data class ScreenoutNotificationDto(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("amount")
    val amount: Float?
)

/**
 * A null title becomes an empty string and a null amount becomes 0f; the id goes through orZero.
 */
fun ScreenoutNotificationDto.toScreenoutNotification(): ScreenoutNotification {
    return ScreenoutNotification(
        id = id.orZero(),
        title = title ?: "",
        amount = amount ?: 0f
    )
}
