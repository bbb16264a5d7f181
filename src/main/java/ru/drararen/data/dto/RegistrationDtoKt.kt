package ru.drararen.data.dto

import ru.drararen.domain.model.User

/**
 * A null registration or user is passed on as null to UserDto?.toUser.
 */
fun RegistrationDto?.toUser(): User = this?.user.toUser()
