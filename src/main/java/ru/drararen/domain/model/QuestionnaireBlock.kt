/*
 * One questionnaire section, with its slug, title, description and completion percent.
 */
package ru.drararen.domain.model

data class QuestionnaireBlock(
    val completionPercent: Int,
    val slug: String,
    val title: String,
    val description: String
)
