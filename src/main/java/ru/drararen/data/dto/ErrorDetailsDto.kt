/*
 * Holds per-field error message lists for email, amount and send_reservation_reminder_at, each
 * null when its key is missing.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

class ErrorDetailsDto(
    @SerializedName("email") val email: List<String>? = null,
    @SerializedName("amount") val amount: List<String>? = null,
    @SerializedName("send_reservation_reminder_at") val sendReservationReminderAt: List<String>? = null
)
