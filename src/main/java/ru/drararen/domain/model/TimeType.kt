/*
 * Maps strings to times of day; getTimeType needs an exact case-sensitive match, so "Night" or any
 * unknown string yields DAY.
 */
package ru.drararen.domain.model

enum class TimeType(val value: String) {
    DAY("day"), NIGHT("night"), MORNING("morning");

    companion object {
        fun getTimeType(timeType: String): TimeType {
            return values().find { it.value == timeType } ?: DAY
        }
    }
}
