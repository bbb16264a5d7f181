/*
 * Pairs a locality's id and name with its region's code and name.
 */
package ru.drararen.domain.model

data class Locality(
    val id: Int,
    val name: String,
    val regionCode: String,
    val regionName: String
)
