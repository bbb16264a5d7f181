/*
 * One page of balance entries, with their total and pagination.
 */
package ru.drararen.domain.model

data class BalanceEntries(val totalAmount: Double, val balanceEntries: List<BalanceEntry>, val pagination: Pagination)
