package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other DTOs, this is a data class, so equality compares all three amounts.
 */
data class FeeDto(
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("fee") val fee: Double? = null,
    @SerializedName("amount_without_fee") val amountWithoutFee: Double? = null
)
