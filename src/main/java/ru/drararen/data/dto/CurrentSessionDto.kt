package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

/**
 * The session object is nullable, so a missing key leaves it null.
 */
class CurrentSessionDto(
    @SerializedName("current_session") val currentSession: SessionDto? = null
)
