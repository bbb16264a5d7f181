/*
 * FAQ group that holds its questions and a mutable expanded flag, false at first.
 */
package ru.drararen.domain.model

data class FaqCategory(
    val id: Int,
    val title: String,
    val faqQuestions: List<FaqQuestion>,
    var expanded: Boolean = false
)
