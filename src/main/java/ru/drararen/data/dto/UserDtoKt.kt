package ru.drararen.data.dto

import ru.drararen.domain.model.User
import ru.drararen.utils.ext.orFalse
import ru.drararen.utils.ext.orZero

/**
 * A null receiver still yields a User; missing fields fall back to orZero, orFalse or empty
 * strings.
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
