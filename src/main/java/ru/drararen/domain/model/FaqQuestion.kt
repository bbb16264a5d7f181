/*
 * Data class for one FAQ entry: id, title and answer text.
 */
package ru.drararen.domain.model

data class FaqQuestion(
    val id: Int,
    val title: String,
    val answer: String
)
