/*
 * Holds one interview's state, dates, reservation flags, topic, device needs and rewards; as a
 * data class, its equality and copy cover every property.
 */
package ru.drararen.domain.model

import java.util.Date

data class Interview (
    val id: Int,
    val state: InterviewState,
    val createdAt: Date?,
    val completedAt: Date?,
    val canBeReserved: Boolean,
    val reservationReminderDeadline: Date?,
    val sendReservationReminderAt: Date?,
    val name: String,
    val estimatedCompletionTime: EstimatedCompletionTime,
    val topic: InterviewTopic,
    val availableOnDesktop: Boolean,
    val availableOnMobile: Boolean,
    val headphonesRequired: Boolean,
    val fullReward: Double,
    val screeningReward: Double,
    var externalInterviewUrl: String = "",
    val interviewId: Int
)
