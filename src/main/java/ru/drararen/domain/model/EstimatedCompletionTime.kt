/*
 * Lists four completion-time options, each linking a string key to the string resource for its
 * label.
 */
package ru.drararen.domain.model

import androidx.annotation.StringRes
import ru.drararen.R

enum class EstimatedCompletionTime(
    val value: String,
    @StringRes val nameRes: Int
) {
    FIVE(
        value = "five_minutes",
        nameRes = R.string.estimated_completion_time_five
    ),
    TEN(
        value = "ten_minutes",
        nameRes = R.string.estimated_completion_time_ten
    ),
    TWENTY(
        value = "twenty_minutes",
        nameRes = R.string.estimated_completion_time_twenty
    ),
    HALF_HOUR(
        value = "half_hour",
        nameRes = R.string.estimated_completion_time_half_hour
    );

    companion object {

        /**
         * Exact match on value, so "ten_minutes" yields TEN, while an unknown key such as "hour"
         * falls back to FIVE.
         */
        fun byValue(value: String): EstimatedCompletionTime {
            return values().firstOrNull { it.value == value } ?: FIVE
        }

    }

}
