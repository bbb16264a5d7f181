/*
 * Gson envelope whose payout key carries a single PayoutDto.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

class PayoutDetailDto(
    @SerializedName("payout")
    val payout: PayoutDto? = null,
)
