/*
 * Holds one payout object, declared non-nullable unlike the other DTOs.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

class CharityDto(
    @SerializedName("payout") val payout: PayoutDto
)
