/*
 * Maps each payout state to the string value that byValue matches against.
 */
package ru.drararen.domain.model

enum class PayoutState(val value : String) {
    IN_PROGRESS("in_process"),
    COMPLETED("completed"),
    REJECTED("rejected");

    companion object {
        // Unknown values fall back to REJECTED
        fun byValue(value: String): PayoutState {
            // Matching is exact and case-sensitive: "in_process" gives IN_PROGRESS, but
            // "in_progress" or "Completed" give REJECTED.
            return PayoutState.values().firstOrNull { it.value == value } ?: REJECTED
        }
    }
}
