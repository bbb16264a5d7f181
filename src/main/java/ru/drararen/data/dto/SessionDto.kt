/*
 * Session payload: the user and expires_at kept as raw text, both optional.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

class SessionDto(
    @SerializedName("user")
    val user: UserDto? = null,
    @SerializedName("expires_at")
    val expiresAt: String? = null
)
