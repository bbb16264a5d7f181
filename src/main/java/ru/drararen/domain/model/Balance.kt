/*
 * Account totals: the overall amount, the charity amount and payouts.
 */
package ru.drararen.domain.model

data class Balance(val amount: Double, val charityAmount: Double, val payoutsAmount: Double)
