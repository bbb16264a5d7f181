/*
 * Gson-mapped balance amounts, general, charity and payouts, each a nullable double.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

class BalanceDto(
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("charity_amount")
    val charityAmount: Double? = null,
    @SerializedName("payouts_amount")
    val payoutsAmount: Double? = null
)
