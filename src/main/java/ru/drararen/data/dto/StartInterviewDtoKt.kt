@file:JvmName("StartInterviewDtoKt")

package ru.drararen.data.dto

import ru.drararen.domain.model.StartInterview

/**
 * A null DTO or a missing URL gives an empty URL string.
 */
fun StartInterviewDto?.toStartInterview(): StartInterview {
    return StartInterview(this?.externalInterviewUrl ?: "")
}
