/*
 * Validation for e-mail, birthday and password strings, plus a few conversions. HTML text becomes
 * a SpannableString with one highlighted fragment, a parse to Int returns 0 on bad numbers, and
 * nullable amounts get a currency suffix. The functions are independent and share no state.
 */
package ru.drararen.utils.ext

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Patterns
import androidx.annotation.ColorInt
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Проверка валидности E-mail
 */
fun String.isValidEmail(): Boolean =
    when(this.isEmpty()) {
        // An empty string returns false before the pattern is consulted.
        true -> false
        else -> Patterns.EMAIL_ADDRESS.matcher(this).matches()
    }

/**
 * Формат дд.мм.гггг
 * Проверка:
 *     - Реальная дата
 *     - Год рождения не ранее 1900
 *     - Не младше 14 лет
 */
@SuppressLint("SimpleDateFormat")
fun String.isValidBirthday(): Boolean {
    return try {
        val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        val calendar = Calendar.getInstance()
        // Non-lenient parsing rejects dates such as 31.02.2000 instead of rolling them into March.
        dateFormat.isLenient = false
        val date = dateFormat.parse(this)
        val isValid = date?.run {
            calendar.time = date

            val birthDay = calendar.get(Calendar.DAY_OF_MONTH)
            val birthMonth = calendar.get(Calendar.MONTH)
            val birthYear = calendar.get(Calendar.YEAR)

            val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
            val latestBirthYear = Calendar.getInstance().get(Calendar.YEAR) - 14

            // Months are zero-based on both sides, so they compare consistently. For example, if
            // today is 10.05.2024, then latestBirthYear is 2010: 10.05.2010 passes, 11.05.2010
            // fails on the day, and 1899 fails on the range.
            birthYear in 1900..latestBirthYear &&
                (birthYear != latestBirthYear || birthMonth <= currentMonth) &&
                (birthYear != latestBirthYear || birthMonth != currentMonth || birthDay <= currentDay)
        }
        // A null date leaves isValid null, which is passed to orFalse.
        isValid.orFalse()
    } catch (e: ParseException) {
        false
    }
}

/**
 * Валидность пароля
 * Длина >= 6
 * Содержит: [a-zA-Z], [0-9]
 */
fun String.isValidPassword(): Boolean =
    "(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]{6,}".toRegex().containsMatchIn(this)

/**
 * Отображение [Html] с выделением [substring]
 */
fun String.toHighlight(
    substring: String,
    @ColorInt color: Int,
    bold: Boolean = false
): SpannableString =
    SpannableString(Html.fromHtml(this)).apply {
        // The index is taken on the rendered text, so HTML tags do not shift it. Only the first
        // case-insensitive match is styled.
        val start = this.indexOf(substring, ignoreCase = true)
        if (start != -1) {
            setSpan(
                ForegroundColorSpan(color),
                start,
                start+substring.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (bold) {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    start+substring.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

/**
 * Безопасно конвертируем [String] в [Int]
 */
fun String?.toIntSafety(): Int =
    try {
        // A null receiver is not parsed and goes straight to orZero. Unparsable text gives 0
        // through the catch.
        this?.toInt().orZero()
    } catch (e: NumberFormatException) {
        0
    }

fun Int?.toAmount(
    currency: String = "руб"
): String {
    val amountString = when(val amount = this) {
        null -> ""
        else -> Format.sumFormat.format(amount)
    }
    // A no-break space keeps the amount and currency on one line. A null amount yields only the
    // space and the currency.
    return "$amountString\u00A0$currency"
}

fun Double?.toAmount(
    currency: String = "руб."
): String {
    val amountString = when(val amount = this) {
        null -> ""
        else -> Format.sumFormat.format(amount)
    }
    return "$amountString\u00A0$currency"
}
