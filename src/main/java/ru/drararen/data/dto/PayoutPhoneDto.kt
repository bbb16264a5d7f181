/*
 * Gson model of one saved payout phone: an id and a number.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

data class PayoutPhoneDto(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("number")
    val number: String? = null
)
