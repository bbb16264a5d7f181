package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Both parts are nullable, so a response lacking either key still deserializes.
 */
class UserProfileDto(
    @SerializedName("user_profile") val profile: ProfileDto? = null,
    val constants: ConstantsDto? = null
)
