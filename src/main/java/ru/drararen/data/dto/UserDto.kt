package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every flag is a nullable Boolean, so an absent field means unknown, not false. Callers must
 * choose their own default.
 */
class UserDto(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("surname")
    val surname: String? = null,
    @SerializedName("registration_completed")
    val registrationCompleted: Boolean? = null,
    @SerializedName("email_confirmed")
    val emailConfirmed: Boolean? = null,
    @SerializedName("welcome_interview_completed")
    val welcomeInterviewCompleted: Boolean? = null,
    @SerializedName("push_enabled")
    val pushEnabled: Boolean? = null,
)
