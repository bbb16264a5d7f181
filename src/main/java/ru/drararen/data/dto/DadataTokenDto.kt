/*
 * Reads api_token and maps it to DadataToken; a null receiver or token yields an empty string.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName
import ru.drararen.domain.model.DadataToken

class DadataTokenDto(
    @SerializedName("api_token") val apiToken: String? = null
)

fun DadataTokenDto?.toDadataToken() = DadataToken(apiToken = this?.apiToken.orEmpty())
