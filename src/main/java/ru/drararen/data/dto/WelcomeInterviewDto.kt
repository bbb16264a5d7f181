/*
 * Carries the welcome interview fields read from JSON. Every field defaults to null, and the dates
 * stay as raw strings.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

class WelcomeInterviewDto(
    @SerializedName("reward") val reward: Double? = null,
    @SerializedName("external_url") val externalUrl: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("completed_at") val completedAt: String? = null,
    @SerializedName("created_at") val createdAt: String? = null
)
