/*
 * Maps the user profile and onboarding flags read from JSON to a domain User; the mapper also
 * accepts a null UserDto, as SessionDto.user can be.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName
import ru.drararen.domain.model.User
import ru.drararen.utils.ext.orFalse
import ru.drararen.utils.ext.orZero

/**
 * Each field is nullable and defaults to null, covering keys the server omits.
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

/**
 * Strings fall back to empty, the id goes through orZero and the four flags through orFalse, so a
 * null receiver still yields a User with empty text.
 */
fun UserDto?.toUser() = User(
    id = this?.id.orZero(),
    email = this?.email ?: "",
    name = this?.name ?: "",
    surname = this?.surname ?: "",
    registrationCompleted = this?.registrationCompleted.orFalse(),
    emailConfirmed = this?.emailConfirmed.orFalse(),
    welcomeInterviewCompleted = this?.welcomeInterviewCompleted.orFalse(),
    pushEnabled = this?.pushEnabled.orFalse()
)
