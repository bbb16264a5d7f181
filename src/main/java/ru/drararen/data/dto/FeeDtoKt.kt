package ru.drararen.data.dto

import ru.drararen.domain.model.Fee
import ru.drararen.utils.ext.orZero

/**
 * amountWithoutFee is taken as sent, not derived from amount and fee.
 */
fun FeeDto?.toFee() = Fee(
    amount = this?.amount.orZero(),
    fee = this?.fee.orZero(),
    amountWithoutFee = this?.amountWithoutFee.orZero()
)
