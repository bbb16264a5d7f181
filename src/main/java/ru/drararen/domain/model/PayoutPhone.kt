/*
 * Pairs a phone number string with its integer id.
 */
package ru.drararen.domain.model

data class PayoutPhone (
    val id : Int,
    val number : String
)
