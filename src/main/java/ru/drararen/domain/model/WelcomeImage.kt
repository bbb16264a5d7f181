/*
 * Immutable welcome image record pairing a time type with its update date and URL.
 */
package ru.drararen.domain.model

import java.util.Date

data class WelcomeImage(
	val timeType: TimeType,
	val updatedAt: Date,
	val url: String
)
