/*
 * Date helpers that format and parse text with the DateFormats patterns in the default locale,
 * optionally in a given time zone. They also classify the hour of day and count whole years
 * between two dates.
 */
package ru.drararen.utils.ext

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import ru.drararen.domain.model.TimeType

fun Long.toDate(): Date = Date(this)

fun Date?.toText(format: DateFormats, timeZone: TimeZoneVariants? = null): String {
    if (this == null) {
        return ""
    }
    val sdf = SimpleDateFormat(format.pattern, Locale.getDefault())
    timeZone?.let {
        sdf.timeZone = TimeZone.getTimeZone(it.value)
    }
    return sdf.format(this)
}

/**
 * Null input or any parse failure returns null rather than throwing.
 */
fun String?.toDate(dateFormat: DateFormats, timezone: TimeZoneVariants? = null): Date? {
    if (this == null) {
        return null
    }
    return try {
        val sdf = SimpleDateFormat(dateFormat.pattern, Locale.getDefault())
        timezone?.let {
            sdf.timeZone = TimeZone.getTimeZone(it.value)
        }
        sdf.parse(this)
    } catch (ignored: Exception) {
        null
    }
}

/**
 * Hours 3–11 are MORNING, 12–17 DAY, and 0–2 plus 18–23 NIGHT.
 */
fun Calendar.getTimeType() = when (this.get(Calendar.HOUR_OF_DAY)) {
    in 3 until 12 -> TimeType.MORNING
    in 12 until 18 -> TimeType.DAY
    else -> TimeType.NIGHT
}

/**
 * Return current date if [this] is null
 */
fun Date?.orToday() = this ?: Date()

fun Date.diffYears(second: Date): Int {
    val cal1 = Calendar.getInstance().also {
        it.time = this
    }
    val cal2 = Calendar.getInstance().also {
        it.time = second
    }
    val years = cal1[Calendar.YEAR] - cal2[Calendar.YEAR]
    // Subtracts one when the second date's month and day fall later in the year: 2020-06-01
    // against 2000-06-02 gives 19.
    return if (cal2[Calendar.MONTH] > cal1[Calendar.MONTH] ||
        cal2[Calendar.MONTH] == cal1[Calendar.MONTH] && cal2[Calendar.DATE] > cal1[Calendar.DATE]
    ) {
        years - 1
    } else {
        years
    }
}
