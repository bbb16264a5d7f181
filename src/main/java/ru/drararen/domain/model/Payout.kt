/*
 * Records one payout: its amount, fee, amount without fee, type, target, state and a nullable
 * creation date.
 */
package ru.drararen.domain.model

import java.util.Date

data class Payout (
    val id : Int,
    val amount : Double,
    val fee : Double,
    val amountWithoutFee : Double,
    val type : String,
    val state : PayoutState,
    val createdAt : Date?,
    val payoutTarget : String
)
