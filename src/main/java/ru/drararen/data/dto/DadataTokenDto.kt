package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

/**
 * This holds the api_token value, which may be absent.
 */
class DadataTokenDto(
    @SerializedName("api_token") val apiToken: String? = null
)
