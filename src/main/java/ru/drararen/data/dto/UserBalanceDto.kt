/*
 * Wraps the balance object from a response and maps it to a domain Balance, passing each amount
 * through orZero.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName
import ru.drararen.domain.model.Balance
import ru.drararen.utils.ext.orZero

class UserBalanceDto(
    @SerializedName("balance")
    val balance: BalanceDto? = null
)

/**
 * A null receiver or missing fields fall back through orZero; both sign checks send a match to the
 * literal 0.0, while a value such as 12.5 is kept as is.
 */
fun BalanceDto?.toBalance(): Balance {
    return Balance(
        amount = this?.amount.orZero(),
        // negative zero is normalized to 0.0
        charityAmount = if (this?.charityAmount.orZero() == -0.0) 0.0 else this?.charityAmount.orZero(),
        payoutsAmount = if (this?.payoutsAmount.orZero() != -0.0) this?.payoutsAmount.orZero() else 0.0
    )
}
