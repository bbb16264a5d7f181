/*
 * Lets the user pick a date and a time for an interview reservation, then passes the resulting
 * Date to the callback given to show. show stores the fragment manager, the interview and the
 * callback before the dialog appears, and initView reads all three, so the dialog has to be opened
 * through show. Picking a date recomputes minTimePoint and maxTimePoint for that day. The time
 * picker is built from those bounds each time it opens. The ready button parses the date text and
 * the time text together. onStart stretches the window to full screen with bottom gravity.
 */
package ru.drararen.presentation.dialogs

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint
import java.util.Calendar
import java.util.Date
import ru.drararen.R
import ru.drararen.databinding.DialogInterviewReservationBinding
import ru.drararen.domain.model.Interview
import ru.drararen.presentation.base.BaseDialog
import ru.drararen.presentation.base.HomeIcon
import ru.drararen.utils.ext.DateFormats
import ru.drararen.utils.ext.orToday
import ru.drararen.utils.ext.toDate
import ru.drararen.utils.ext.toText

class InterviewReservationDialog : BaseDialog<DialogInterviewReservationBinding>() {

    override val gravity: Int = Gravity.BOTTOM

    override val themeResId: Int = R.style.DialogTheme_FullScreen_SlideUp

    /**
     * Set only by show. The ready button calls it with the parsed date.
     */
    private lateinit var onReserve: (Date) -> Unit

    /**
     * Earliest time the picker allows. initView and every date selection rewrite it, and it also
     * seeds the time field.
     */
    private var minTimePoint = Timepoint(0, 0)

    /**
     * Latest time the picker allows. It changes together with minTimePoint.
     */
    private var maxTimePoint = Timepoint(23, 59)

    private lateinit var interview: Interview

    /**
     * The manager that showed this dialog. The date and time pickers are shown on it too.
     */
    private lateinit var manager: FragmentManager

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): DialogInterviewReservationBinding =
        DialogInterviewReservationBinding.inflate(inflater, container, false)

    override fun initView() {
        // A dialog restored by the fragment manager has none of what show sets, so it closes.
        if (!::interview.isInitialized) return dismiss()
        binding.run {
            interviewReservationToolbar.root.findViewById<Toolbar>(R.id.toolbar).apply {
                initToolbar(this, HomeIcon.CLOSE, R.string.interview_reservation_title)
                setNavigationOnClickListener { dismiss() }
            }

            // Starts at today in SIMPLE format. The ready button parses this text later, so every
            // write must keep that format.
            dateView.text = Date().toText(DateFormats.SIMPLE)
            dateView.setOnClickListener {
                // The deadline, passed through orToday, goes to the date picker and below marks
                // the deadline day.
                val date = interview.reservationReminderDeadline.orToday()
                DateSelectionDialog.show(manager, date, dateView.text.toString().toDate(DateFormats.SIMPLE)) { year, month, dayOfMonth ->
                    val calendar = Calendar.getInstance()
                    calendar.set(Calendar.YEAR, year)
                    // Calendar months are zero-based, so the picker's month is stored as it
                    // arrives. The hour and minute stay at the current time, but only the date
                    // text is used.
                    calendar.set(Calendar.MONTH, month)
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    dateView.text = calendar.time.toText(DateFormats.SIMPLE)
                    val selectedDate = calendar.time.toText(DateFormats.SIMPLE)

                    // Dates are compared as SIMPLE-formatted text so the time of day is ignored.
                    // Today is checked first, so a deadline falling today gets today's earliest
                    // slot and its own time as the latest.
                    if (selectedDate == Date().toText(DateFormats.SIMPLE)) {
                        // Today: reservation is possible no earlier than two hours from now
                        val currentHour = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 2)
                        // At 15:40, currentHour is 17, so the minimum becomes 17:00. At 22:30 it
                        // is 24, which is capped to 23:00.
                        minTimePoint = Timepoint(if (currentHour >= 23) 23 else currentHour, 0)
                        maxTimePoint = todayMaxTimePoint()
                    } else if (selectedDate == date.toText(DateFormats.SIMPLE)) {
                        // Deadline day: reservation is possible up to the deadline time
                        val calendar = Calendar.getInstance()
                        calendar.time = date
                        minTimePoint = Timepoint(0, 0)
                        // For a deadline at 18:45 on that day, the range is 00:00 to 18:45.
                        maxTimePoint = Timepoint(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
                    } else {
                        minTimePoint = Timepoint(0, 0)
                        maxTimePoint = Timepoint(23, 59)
                    }

                    // Resets the time field to the new earliest slot, so a time chosen for another
                    // day can't sit outside the new bounds.
                    setTime(minTimePoint.hour, minTimePoint.minute)
                }
            }

            // Before any date is picked, today's bounds apply: min two hours ahead, max 23:59 or
            // a deadline that falls today.
            val startHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 2
            minTimePoint = Timepoint(if (startHour >= 23) 23 else startHour, 0)
            maxTimePoint = todayMaxTimePoint()
            setTime(minTimePoint.hour, minTimePoint.minute)
            timeView.setOnClickListener {
                // A new picker is built on each click so it uses the current bounds. It opens at
                // the minimum hour with minute 0.
                TimePickerDialog.newInstance(
                    { _, hourOfDay, minute, _ -> setTime(hourOfDay, minute) },
                    minTimePoint.hour, 0, true
                ).apply {
                    setMinTime(minTimePoint)
                    setMaxTime(maxTimePoint)
                    enableMinutes(true)
                    enableSeconds(false)
                    setAccentColor("#282D47")
                }.show(manager, DateSelectionDialog::class.java.name)
            }

            readyButton.setOnClickListener {
                // Joins the date text and the time text with a T and parses the result with
                // PICKER. If parsing gives null, onReserve is skipped, but the dialog still
                // closes.
                val date = "${dateView.text}T${timeView.text}".toDate(DateFormats.PICKER)
                date?.let(onReserve)
                dismiss()
            }
        }
    }

    /**
     * Both parts are zero-padded, so hour 9 and minute 5 become 09 and 05 before they go into the
     * string resource.
     */
    private fun setTime(hourOfDay: Int, minute: Int) {
        binding.timeView.text = getString(
            R.string.interview_reservation_time,
            "%02d".format(hourOfDay),
            "%02d".format(minute)
        )
    }

    /**
     * Today's latest slot: the deadline's own time when the deadline falls today, else 23:59.
     */
    private fun todayMaxTimePoint(): Timepoint {
        val deadline = interview.reservationReminderDeadline
        // A null deadline yields null, which never equals today's text, so 23:59 is returned.
        if (deadline?.toText(DateFormats.SIMPLE) != Date().toText(DateFormats.SIMPLE)) return Timepoint(23, 59)
        val calendar = Calendar.getInstance().apply { time = deadline }
        return Timepoint(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.apply {
                // Applied on every start, so the full-screen size and gravity return after a
                // restart.
                setLayout(MATCH_PARENT, MATCH_PARENT)
                setGravity(gravity)
            }
        }
    }

    companion object {

        fun show(fragmentManager: FragmentManager, interview: Interview, onReserve: (Date) -> Unit) {
            InterviewReservationDialog().apply {
                // All three are assigned before show, so initView finds them initialized.
                this.manager = fragmentManager
                this.interview = interview
                this.onReserve = onReserve
            }.show(fragmentManager, InterviewReservationDialog::class.java.name)
        }
    }
}
