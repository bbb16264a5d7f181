/*
 * Turns a paged payout listing from JSON into the domain Payouts by mapping the total, each payout
 * and the pagination block separately and bundling them. Nulls at any level fall back through
 * orZero, orEmpty or the nested mappers, so a null PayoutsDto still yields a Payouts with an empty
 * list. toPayout stays public for mapping single payouts elsewhere.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName
import ru.drararen.domain.model.Payout
import ru.drararen.domain.model.PayoutState
import ru.drararen.domain.model.Payouts
import ru.drararen.utils.ext.DateFormats
import ru.drararen.utils.ext.TimeZoneVariants
import ru.drararen.utils.ext.orZero
import ru.drararen.utils.ext.toDate

class PayoutsDto(
    @SerializedName("total_amount")
    val totalAmount: Double? = null,

    @SerializedName("payouts")
    val payouts: List<PayoutDto>? = null,

    @SerializedName("pagination")
    val pagination: PaginationDto? = null,
)

// Amounts equal to zero are stored as positive zero so that -0.0 is never shown
fun PayoutsDto?.toPayouts(): Payouts {
    return Payouts(
        totalAmount = if (this?.totalAmount.orZero() == -0.0) 0.0 else this?.totalAmount.orZero(),
        payouts = this?.payouts.toPayoutList(),
        pagination = this?.pagination.toPagination()
    )
}

private fun List<PayoutDto>?.toPayoutList(): List<Payout> {
    return this?.map { it.toPayout() }.orEmpty()
}

/**
 * Each amount runs the same zero check as the total, so -0.0 becomes 0.0 while 12.5 passes
 * unchanged; a null state reaches PayoutState.byValue as an empty string, and createdAt is parsed
 * with the DEFAULT format in UTC.
 */
fun PayoutDto?.toPayout(): Payout {
    return Payout(
        id = this?.id.orZero(),
        amount = if (this?.amount.orZero() == -0.0) 0.0 else this?.amount.orZero(),
        fee = if (this?.fee.orZero() == -0.0) 0.0 else this?.fee.orZero(),
        amountWithoutFee = if (this?.amountWithoutFee.orZero() == -0.0) 0.0 else this?.amountWithoutFee.orZero(),
        type = this?.type.orEmpty(),
        state = PayoutState.byValue(this?.state.orEmpty()),
        createdAt = this?.createdAt.toDate(
            dateFormat = DateFormats.DEFAULT,
            timezone = TimeZoneVariants.UTC
        ),
        payoutTarget = this?.payoutTarget.orEmpty(),
    )
}
