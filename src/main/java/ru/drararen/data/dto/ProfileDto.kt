/*
 * Gson model of a user profile: birthdate and gender as raw strings, city and rural locality as
 * ConstantItemDto entries, and a nested UserDto.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

class ProfileDto(
    @SerializedName("birthdate")
    val birthdate: String? = null,

    @SerializedName("gender")
    val gender: String? = null,

    @SerializedName("city")
    val city: ConstantItemDto? = null,

    @SerializedName("rural_locality")
    val ruralLocality: ConstantItemDto? = null,

    @SerializedName("user")
    val user: UserDto? = null
)
