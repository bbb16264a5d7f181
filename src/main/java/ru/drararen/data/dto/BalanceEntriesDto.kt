/*
 * Maps a nullable balance entries payload to the domain model, turning missing numbers into zero
 * and missing text into empty strings.
 */
package ru.drararen.data.dto

import ru.drararen.domain.model.BalanceEntries
import ru.drararen.domain.model.BalanceEntry
import ru.drararen.utils.ext.DateFormats
import ru.drararen.utils.ext.TimeZoneVariants
import ru.drararen.utils.ext.orZero
import ru.drararen.utils.ext.toDate

/**
 * A null receiver still builds a model: zero total, no entries, and pagination from toPagination
 * on null.
 */
fun UserBalanceEntriesDto?.toBalanceEntries() = BalanceEntries(
    totalAmount = this?.totalAmount.orZero(),
    balanceEntries = toBalanceEntryList(this?.balanceEntries),
    pagination = this?.pagination.toPagination()
)

private fun toBalanceEntryList(list: List<UserBalanceEntryDto>?): List<BalanceEntry> {
    // A null list becomes empty, and entries keep their order.
    return list?.map { toBalanceEntry(it) } ?: emptyList()
}

private  fun toBalanceEntry(dto: UserBalanceEntryDto?) = BalanceEntry(
    id = dto?.id.orZero(),
    amount = dto?.amount.orZero(),
    description = dto?.description.orEmpty(),
    createdAt = dto?.createdAt.toDate(dateFormat = DateFormats.DEFAULT, timezone = TimeZoneVariants.UTC)
)
