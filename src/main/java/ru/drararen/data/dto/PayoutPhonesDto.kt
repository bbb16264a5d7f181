/*
 * Unwraps the payout_phones JSON array and maps each entry into the domain PayoutPhone.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName
import ru.drararen.domain.model.PayoutPhone
import ru.drararen.utils.ext.orZero

data class PayoutPhonesDto(
    @SerializedName("payout_phones")
    val payoutPhones: List<PayoutPhoneDto>? = null
)

/**
 * A null list gives an empty list; null entries still map, with id through orZero and an empty
 * number.
 */
fun List<PayoutPhoneDto>?.toPayoutPhoneList(): List<PayoutPhone> {
    return this?.map { it.toPayoutPhone() }.orEmpty()
}

private fun PayoutPhoneDto?.toPayoutPhone(): PayoutPhone {
    return PayoutPhone(
        id = this?.id.orZero(),
        number = this?.number.orEmpty()
    )
}
