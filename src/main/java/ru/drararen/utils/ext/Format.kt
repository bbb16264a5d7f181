/*
 * Shared number format: 1234567.5 prints as 1 234 567,5, with non-breaking-space grouping, a comma
 * decimal and at most two fraction digits.
 */
package ru.drararen.utils.ext

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

internal object Format {

    private const val decimalSeparator = ','

    @Suppress("SpellCheckingInspection")
    val sumFormat = DecimalFormat(
        "###,###,##0.##",
        DecimalFormatSymbols(Locale.getDefault()).also {
            it.decimalSeparator = decimalSeparator
            it.groupingSeparator = '\u00A0'
        }
    )

}
