/*
 * Bundles a list of quizzes with the Pagination details that go with it.
 */
package ru.drararen.domain.model

data class Quizzes(
    val quizzes: List<Quiz>,
    val pagination: Pagination
)
