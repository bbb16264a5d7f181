/*
 * Balance history response: total_amount, the user_balance_entries list and pagination, each
 * defaulting to null.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

class UserBalanceEntriesDto(
    @SerializedName("total_amount")
    val totalAmount: Double? = null,
    @SerializedName("user_balance_entries")
    val balanceEntries: List<UserBalanceEntryDto>? = null,
    @SerializedName("pagination")
    val pagination: PaginationDto? = null
)
