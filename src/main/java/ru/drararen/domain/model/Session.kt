/*
 * Pairs a User with an expiry Date that is nullable, so callers must handle null.
 */
package ru.drararen.domain.model

import java.util.Date

data class Session(
    val user: User,
    val expiresAt: Date?
)
