/*
 * Gson wrapper around a user; toUser unwraps it, so a null wrapper hands null to UserDto's toUser.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName
import ru.drararen.domain.model.User

class RegistrationDto(
    @SerializedName("user")
    val user: UserDto? = null
)

fun RegistrationDto?.toUser(): User = this?.user.toUser()
