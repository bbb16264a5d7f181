/*
 * Carries one payout record as Gson reads it from JSON, every field nullable and defaulting to
 * null when its key is absent; conversion to the domain Payout happens in toPayout.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

class PayoutDto(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("amount")
    val amount: Double? = null,

    @SerializedName("fee")
    val fee: Double? = null,

    @SerializedName("amount_without_fee")
    val amountWithoutFee: Double? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("state")
    val state: String? = null,

    @SerializedName("created_at")
    val createdAt: String? = null,

    @SerializedName("payout_target")
    val payoutTarget: String? = null
)
