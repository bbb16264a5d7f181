/*
 * Data class pairing a city id and name with a separate displayValue string.
 */
package ru.drararen.domain.model

data class City(
    val id: Int,
    val name: String,
    val displayValue: String
)
