/*
 * One balance entry as parsed by Gson; created_at stays an unparsed string and every field
 * defaults to null.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

class UserBalanceEntryDto(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null
)
