@file:JvmName("UserBalanceDtoKt")

package ru.drararen.data.dto

import ru.drararen.domain.model.Balance
import ru.drararen.utils.ext.orZero

/**
 * A null receiver or null fields pass through orZero before the negative-zero handling.
 */
fun BalanceDto?.toBalance(): Balance {
    return Balance(
        amount = orZero(this?.amount),
        // negative zero is normalized to 0.0
        charityAmount = if (orZero(this?.charityAmount) == -0.0) 0.0 else orZero(this?.charityAmount),
        payoutsAmount = if (orZero(this?.payoutsAmount) != -0.0) orZero(this?.payoutsAmount) else 0.0
    )
}
