/*
 * Single-field wrapper that passes an API token string around as its own type.
 */
package ru.drararen.domain.model

data class DadataToken(
    val apiToken: String
)
