/*
 * Bundles a payout list with a total amount and a Pagination.
 */
package ru.drararen.domain.model

data class Payouts(
    val totalAmount : Double,
    val payouts: List<Payout>,
    val pagination : Pagination
)
