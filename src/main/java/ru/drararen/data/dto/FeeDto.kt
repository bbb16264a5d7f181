/*
 * Fee breakdown of amount, fee and amount_without_fee as nullable doubles, mapped to the domain
 * Fee.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName
import ru.drararen.domain.model.Fee
import ru.drararen.utils.ext.orZero

data class FeeDto(
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("fee") val fee: Double? = null,
    @SerializedName("amount_without_fee") val amountWithoutFee: Double? = null
)

/**
 * A null receiver or field falls back through orZero, and the three values are passed through
 * without being recomputed from one another.
 */
fun FeeDto?.toFee() = Fee(
    amount = this?.amount.orZero(),
    fee = this?.fee.orZero(),
    amountWithoutFee = this?.amountWithoutFee.orZero()
)
