/*
 * Carries a notification's id, title and an amount stored as a Float.
 */
package ru.drararen.domain.model

data class ScreenoutNotification(
    val id: Int,
    val title: String,
    val amount: Float
)
