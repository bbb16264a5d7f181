/*
 * Plain class rather than data class, so equality compares references; both fields default to
 * null.
 */
package ru.drararen.domain.model

class Image(
    val id: Int? = null,
    val url: String? = null
)
