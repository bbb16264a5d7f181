/*
 * Maps interview states to their string values, display text and color resources; byValue turns a
 * value back into a state.
 */
package ru.drararen.domain.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import ru.drararen.R

enum class InterviewState(
    val value: String, @StringRes val nameRes: Int, @ColorRes val colorRes: Int
) {
    NEW("new", R.string.interview_state_new, R.color.red_FEEEF0),
    IN_PROGRESS("in_progress", R.string.interview_state_in_progress, R.color.red_FEEEF0),
    SCREENOUT("screenout", R.string.interview_state_screenout, R.color.red_FEEEF0),
    COMPLETED("completed", R.string.interview_state_completed, R.color.red_FEEEF0),
    CANCELLED("cancelled", R.string.interview_state_cancelled, R.color.red_FEEEF0),
    RESERVED("reserved", R.string.interview_state_reserved, R.color.red_FEEEF0);

    companion object {
        /**
         * Searches all six entries in order; an unknown value such as "done" yields NEW instead of
         * null.
         */
        fun byValue(value: String) = values().find { it.value == value } ?: NEW
    }
}
