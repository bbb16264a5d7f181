package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

/**
 * The balance sits under "balance", and toBalance accepts the null case.
 */
class UserBalanceDto(
    @SerializedName("balance")
    val balance: BalanceDto? = null
)
