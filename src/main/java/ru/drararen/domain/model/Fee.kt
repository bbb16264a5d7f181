/*
 * Holds an amount, a fee and an amountWithoutFee, all as Double values.
 */
package ru.drararen.domain.model

data class Fee(
    val amount: Double,
    val fee: Double,
    val amountWithoutFee: Double
)
