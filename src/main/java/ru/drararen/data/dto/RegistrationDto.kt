package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

class RegistrationDto(
    @SerializedName("user")
    val user: UserDto? = null
)
