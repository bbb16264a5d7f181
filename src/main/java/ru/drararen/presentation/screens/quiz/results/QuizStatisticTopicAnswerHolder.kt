/*
 * Binds one answer row of a statistics topic. The check mark and total percent appear only for the
 * FLAT type. The top margin depends on both the type and the row's position. The answer's
 * statistics entries fill a nested list through a new BaseAdapter on every bind.
 */
package ru.drararen.presentation.screens.quiz.results

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import ru.drararen.databinding.ItemQuizAnswerStatisticsBinding
import ru.drararen.databinding.ItemQuizStatisticTopicAnswerBinding
import ru.drararen.domain.model.QuizStatisticTopicAnswer
import ru.drararen.domain.model.QuizStatisticsType
import ru.drararen.presentation.base.BaseAdapter
import ru.drararen.presentation.base.BaseViewHolder
import ru.drararen.utils.ext.dpToPx
import ru.drararen.utils.ext.visibleOrGone

class QuizStatisticTopicAnswerHolder(private val itemBinding: ItemQuizStatisticTopicAnswerBinding) :
    BaseViewHolder<QuizStatisticTopicAnswer, ItemQuizStatisticTopicAnswerBinding>(itemBinding) {

    override fun bindView(
        data: QuizStatisticTopicAnswer,
        isNotLastItem: Boolean,
        onItemClick: ((QuizStatisticTopicAnswer, position: Int) -> Unit)?
    ) = with(itemBinding) {
        answerNameView.setText(data.value)
        answerCheckImageView.visibleOrGone(
            visible = data.statisticsType == QuizStatisticsType.FLAT && data.isAnswered
        )
        answerPercentView.visibleOrGone(visible = data.statisticsType == QuizStatisticsType.FLAT)
        // Sums the percent of every statistics entry and converts the total to Int, so entries of
        // 40 and 15 show "55 %". The text is set even when the view is hidden.
        answerPercentView.text = "${data.statistics.sumOf { it.percent }.toInt()} %"
        answerNameView.layoutParams = (answerNameView.layoutParams as ConstraintLayout.LayoutParams)
            .apply {
                // FLAT rows after the first get 48dp, while the first row and other types get
                // 16dp; for example, FLAT position 2 gets 48dp. setMargins then passes topMargin
                // back in, so the value computed here is kept.
                topMargin = if (data.statisticsType == QuizStatisticsType.FLAT && adapterPosition != 0) root.context.dpToPx(48) else root.context.dpToPx(16)
                setMargins(
                    root.context.dpToPx(16),
                    topMargin,
                    root.context.dpToPx(12),
                    0
                )
            }
        // Creating the adapter on each bind replaces the rows of whatever item this recycled
        // holder showed before.
        answerStatisticsView.setAdapter(BaseAdapter(
            { inflater: LayoutInflater, parent: ViewGroup ->
                ItemQuizAnswerStatisticsBinding.inflate(inflater, parent, false)
            },
            { binding: ItemQuizAnswerStatisticsBinding -> QuizAnswerStatisticsHolder(binding) }
        ).apply {
            items(data.statistics)
        })
    }
}
