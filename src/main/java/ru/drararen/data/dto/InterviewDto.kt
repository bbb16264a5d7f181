/*
 * Raw wire form of one user interview as Gson reads it; toInterview in InterviewsDto.kt turns it
 * into the domain Interview.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so absent keys stay null and the fallbacks are
 * chosen in toInterview. State, topic and estimatedCompletionTime stay plain strings here and
 * become enums there, the date fields stay unparsed strings, and id and interviewId are separate
 * keys mapped independently.
 */
class InterviewDto (
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("state")
    val state: String? = null,

    @SerializedName("created_at")
    val createdAt: String? = null,

    @SerializedName("completed_at")
    val completedAt: String? = null,

    @SerializedName("can_be_reserved")
    val canBeReserved: Boolean? = null,

    @SerializedName("reservation_reminder_deadline")
    val reservationReminderDeadline: String? = null,

    @SerializedName("send_reservation_reminder_at")
    val sendReservationReminderAt: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("estimated_completion_time")
    val estimatedCompletionTime: String? = null,

    @SerializedName("topic")
    val topic: String? = null,

    @SerializedName("available_on_desktop")
    val availableOnDesktop: Boolean? = null,

    @SerializedName("available_on_mobile")
    val availableOnMobile: Boolean? = null,

    @SerializedName("headphones_required")
    val headphonesRequired: Boolean? = null,

    @SerializedName("full_reward")
    val fullReward: Double? = null,

    @SerializedName("screening_reward")
    val screeningReward: Double? = null,

    @SerializedName("interview_id")
    val interviewId: Int? = null
)
