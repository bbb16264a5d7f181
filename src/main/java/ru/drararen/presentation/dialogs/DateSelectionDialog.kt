/*
 * Opens a date picker that enables only an explicit list of days. The list runs from today (or
 * tomorrow, late in the evening) through lastAvailableDate, and the picker preselects selectedDate
 * or today. The chosen year, month and day go straight to onSetDate exactly as the picker reports
 * them.
 */
package ru.drararen.presentation.dialogs

import androidx.fragment.app.FragmentManager
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar
import java.util.Date
import ru.drararen.utils.ext.orToday

/***
 * Диалог выбора даты в диапазоне от текущего дня до последней доступной даты
 *
 * @see orToday
 */
class DateSelectionDialog : DatePickerDialog() {

    companion object {

        fun show(
            fragmentManager: FragmentManager,
            lastAvailableDate: Date,
            selectedDate: Date?,
            onSetDate: (Int, Int, Int) -> Unit
        ) {
            // HOUR_OF_DAY > 22 holds only from 23:00, so a call at 23:15 starts the range on the
            // next day, while a call at 22:59 keeps today.
            val nextDay = Calendar.getInstance().also { cal ->
                cal.time = Date()
                // если время больше 22 часов, выбор дат начинается с завтрашнего дня
                if (cal.get(Calendar.HOUR_OF_DAY) > 22) {
                    cal.add(Calendar.DAY_OF_MONTH, 1)
                }
            }
            val endDay = Calendar.getInstance().also { cal ->
                cal.time = lastAvailableDate
            }
            val selectedDay = Calendar.getInstance().also { cal ->
                cal.time = selectedDate.orToday()
            }
            // The month passed in and reported back is zero-based, as Calendar uses it, and the
            // callback forwards it unchanged.
            val datePickerDialog = DatePickerDialog.newInstance(
                { _, y, m, d ->
                    onSetDate.invoke(y, m, d)
                },
                selectedDay[Calendar.YEAR],
                selectedDay[Calendar.MONTH],
                selectedDay[Calendar.DAY_OF_MONTH]
            )

            datePickerDialog.setAccentColor("#282D47")

            val days = mutableListOf<Date>()
            // Each step keeps the current time of day in nextDay. If lastAvailableDate falls
            // earlier in its day than that time, its own day is not reached here, and the add
            // after the loop supplies it.
            while (!nextDay.after(endDay)) {
                days.add(Date(nextDay.timeInMillis))
                nextDay.add(Calendar.DAY_OF_MONTH, 1)
            }
            days.add(lastAvailableDate)

            // Only the days in this array are enabled in the picker.
            datePickerDialog.selectableDays = days.map {
                Calendar.getInstance().apply { time = it }
            }.toTypedArray()

            datePickerDialog.show(fragmentManager, DateSelectionDialog::class.java.name)
        }
    }
}
