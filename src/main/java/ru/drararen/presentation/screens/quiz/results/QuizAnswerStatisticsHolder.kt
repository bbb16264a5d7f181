/*
 * Shows one answer's share as a rounded percentage and a colored progress bar, with the name and
 * percent labels hidden for the FLAT statistics type.
 */
package ru.drararen.presentation.screens.quiz.results

import android.content.res.ColorStateList
import kotlin.math.roundToInt
import ru.drararen.databinding.ItemQuizAnswerStatisticsBinding
import ru.drararen.domain.model.QuizAnswerStatistics
import ru.drararen.domain.model.QuizStatisticsType
import ru.drararen.presentation.base.BaseViewHolder
import ru.drararen.utils.ext.visibleOrGone

class QuizAnswerStatisticsHolder(
    private val itemBinding: ItemQuizAnswerStatisticsBinding
) : BaseViewHolder<QuizAnswerStatistics, ItemQuizAnswerStatisticsBinding>(itemBinding) {

    override fun bindView(
        data: QuizAnswerStatistics,
        isNotLastItem: Boolean,
        onItemClick: ((QuizAnswerStatistics, Int) -> Unit)?
    ) {
        itemBinding.answerStatisticNameView.visibleOrGone(data.statisticsType != QuizStatisticsType.FLAT)
        itemBinding.answerStatisticPercentView.visibleOrGone(data.statisticsType != QuizStatisticsType.FLAT)
        itemBinding.answerStatisticNameView.setText(data.name)
        // Rounding gives 66.6 as 67, and the progress bar below uses the same rounded value.
        itemBinding.answerStatisticPercentView.setText("${data.percent.roundToInt()}%")
        itemBinding.answerStatisticProgressBar.setProgressTintList(ColorStateList.valueOf(data.color))
        itemBinding.answerStatisticProgressBar.setProgress(data.percent.roundToInt())
    }
}
