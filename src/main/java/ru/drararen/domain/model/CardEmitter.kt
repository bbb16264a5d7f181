/*
 * Maps card brand strings to their icon drawables.
 */
package ru.drararen.domain.model

import ru.drararen.R

enum class CardEmitter(val value: String, val drawableRes: Int) {
    VISA("Visa", R.drawable.ic_visa),
    MIR("MIR", R.drawable.ic_mir),
    MASTERCARD("MasterCard", R.drawable.ic_mastercard);

    companion object {
        /**
         * Matching is exact and case-sensitive, so "visa" or an unknown brand falls back to VISA.
         */
        fun byValue(value: String): CardEmitter = values().firstOrNull { it.value == value } ?: VISA
    }
}
