/*
 * A single balance movement; its creation date may be absent.
 */
package ru.drararen.domain.model

import java.util.Date

data class BalanceEntry(val id: Int, val amount: Double, val description: String, val createdAt: Date?)
