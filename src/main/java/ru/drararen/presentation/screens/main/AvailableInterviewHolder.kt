/*
 * Fills one list item from an Interview: state badge, capitalised title, reservation deadline,
 * copyable number, reward, headphone and desktop markers, and the start and later buttons. Whether
 * the later button or the started label is shown decides the start button's width. Clicks on the
 * two buttons pass the bound interview to the onStart and onLater callbacks given to the
 * constructor.
 */
package ru.drararen.presentation.screens.main

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.LinearLayout
import android.widget.Toast
import ru.drararen.R
import ru.drararen.databinding.ItemAvailableInterviewBinding
import ru.drararen.domain.model.Interview
import ru.drararen.domain.model.InterviewState
import ru.drararen.presentation.base.BaseViewHolder
import ru.drararen.utils.ext.DateFormats
import ru.drararen.utils.ext.dpToPx
import ru.drararen.utils.ext.getCompatColor
import ru.drararen.utils.ext.toAmount
import ru.drararen.utils.ext.toText
import ru.drararen.utils.ext.visibleOrGone
import ru.drararen.utils.ext.visibleOrInvisible

class AvailableInterviewHolder(
    private val itemBinding: ItemAvailableInterviewBinding,
    private val onStart: (interview: Interview) -> Unit,
    private val onLater: (interview: Interview) -> Unit
) : BaseViewHolder<Interview, ItemAvailableInterviewBinding>(itemBinding) {

  override fun bindView(
      data: Interview,
      isNotLastItem: Boolean,
      onItemClick: ((item: Interview, position: Int) -> Unit)?
  ) {
    with(itemBinding) {
      data.state.let {
        // The badge keeps its space but is invisible for IN_PROGRESS and RESERVED, and it is still
        // tinted and labelled in those states.
        stateView.visibleOrInvisible(
            data.state != InterviewState.IN_PROGRESS &&
                data.state != InterviewState.RESERVED
        )

        stateView.background.setTint(root.context.getCompatColor(it.colorRes))
        stateView.setText(it.nameRes)
      }

      data.estimatedCompletionTime.let {
        estimatedCompletionTimeView.setText(it.nameRes)
      }

      titleView.setText(
          root.resources.getString(
              R.string.main_interview_title,
              data.name.replaceFirstChar { it.uppercaseChar() }
          )
      )

      reservedView.visibleOrGone(data.state == InterviewState.RESERVED)
      // Text is set even when the view is gone, and the same deadline is formatted once as a date
      // and once as a time.
      reservedView.setText(
          root.resources.getString(
              R.string.main_interview_is_reserved,
              data.reservationReminderDeadline.toText(DateFormats.SIMPLE),
              data.reservationReminderDeadline.toText(DateFormats.TIME),
          )
      )

      numberView.setText(data.interviewId.toString())
      numberView.setOnClickListener {
        val clipboard =
            root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText(
            data.interviewId.toString(),
            data.interviewId.toString()
        )

        // If the clipboard service is null, nothing is copied, but the toast still shows.
        clipboard?.setPrimaryClip(clip)
        Toast.makeText(
            root.context,
            root.resources.getString(R.string.main_copy),
            Toast.LENGTH_LONG
        ).show()
      }

      priceView.setText(data.fullReward.toAmount())

      headphonesView.visibleOrGone(data.headphonesRequired)
      desktopView.visibleOrGone(data.availableOnDesktop)

      // Example: canBeReserved true, no reminder time set and state RESERVED gives true, so the
      // later button shows; IN_PROGRESS always hides it.
      val isReminderVisible = data.canBeReserved &&
          data.sendReservationReminderAt == null &&
          data.state != InterviewState.IN_PROGRESS
      val isInterviewStarted = data.state == InterviewState.IN_PROGRESS

      passLaterButton.visibleOrGone(isReminderVisible)
      interviewIsStartedView.visibleOrGone(isInterviewStarted)

      // Width 0 with weight 1 lets the button take the space left beside the later button or
      // started label; when neither is shown, it spans the full width.
      startInterviewButton.layoutParams =
          LinearLayout.LayoutParams(
              if (isReminderVisible || isInterviewStarted) {
                0
              } else {
                LinearLayout.LayoutParams.MATCH_PARENT
              },
              LinearLayout.LayoutParams.WRAP_CONTENT,
              1f
          ).apply {
            marginStart = itemBinding.root.context.dpToPx(16)
            marginEnd = itemBinding.root.context.dpToPx(8)
          }

      // An interview already in progress gets the continue label instead of the start label.
      startInterviewButton.setText(
          root.resources.getString(
              if (data.state == InterviewState.IN_PROGRESS) {
                R.string.button_continue
              } else {
                R.string.button_start_interview
              }
          )
      )
      // Listeners are set on every bind, so each click reports the interview from the latest bind.
      startInterviewButton.setOnClickListener {
        onStart.invoke(data)
      }

      passLaterButton.setOnClickListener {
        onLater.invoke(data)
      }
    }
  }


}
