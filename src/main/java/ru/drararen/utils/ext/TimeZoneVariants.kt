/*
 * Time zone identifiers, each constant carrying its id string.
 */
package ru.drararen.utils.ext

enum class TimeZoneVariants(val value: String) {
    UTC("UTC")
}
