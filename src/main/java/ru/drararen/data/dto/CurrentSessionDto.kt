/*
 * Wraps the current_session object and maps it to a domain Session, or to null when that key is
 * absent.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName
import ru.drararen.domain.model.Session
import ru.drararen.utils.ext.DateFormats
import ru.drararen.utils.ext.TimeZoneVariants
import ru.drararen.utils.ext.toDate

class CurrentSessionDto(
    @SerializedName("current_session") val currentSession: SessionDto? = null
)

/**
 * The mapper returns null rather than a default Session, and it parses expiresAt with the DEFAULT
 * format in UTC.
 */
fun CurrentSessionDto.toSession() = currentSession?.let {
    Session(
        user = it.user.toUser(),
        expiresAt = it.expiresAt.toDate(DateFormats.DEFAULT, TimeZoneVariants.UTC)
    )
}
