/*
 * Carries the current, next and previous page numbers, the total page count and a limit.
 */
package ru.drararen.domain.model

data class Pagination(
    val currentPage: Int,
    val nextPage: Int,
    val prevPage: Int,
    val totalPages: Int,
    val limit: Int
)
