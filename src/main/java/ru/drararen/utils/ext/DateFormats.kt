/*
 * Named SimpleDateFormat patterns that the date helpers format and parse with.
 */
package ru.drararen.utils.ext

enum class DateFormats(val pattern: String) {
    DEFAULT("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
    SIMPLE("dd.MM.yyyy"),
    BIRTHDATE("yyyy-MM-dd"),
    PICKER("dd.MM.yyyy'T'HH:mm"),
    TIME("HH:mm")
}
