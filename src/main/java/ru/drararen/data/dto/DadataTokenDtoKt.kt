package ru.drararen.data.dto

import ru.drararen.domain.model.DadataToken

/**
 * A missing DTO or a missing token yields an empty token string.
 */
fun DadataTokenDto?.toDadataToken() = DadataToken(apiToken = this?.apiToken.orEmpty())
