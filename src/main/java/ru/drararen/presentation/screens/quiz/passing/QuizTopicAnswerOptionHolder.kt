/*
 * Binds one answer option row: its text, plus a checked or unchecked oval drawn at the start of
 * the row according to isSelected.
 */
package ru.drararen.presentation.screens.quiz.passing

import ru.drararen.R
import ru.drararen.databinding.ItemQuizTopicAnswerOptionBinding
import ru.drararen.domain.model.QuizTopicAnswerOption
import ru.drararen.presentation.base.BaseViewHolder

class QuizTopicAnswerOptionHolder(
    private val itemBinding: ItemQuizTopicAnswerOptionBinding
) : BaseViewHolder<QuizTopicAnswerOption, ItemQuizTopicAnswerOptionBinding>(itemBinding) {
    override fun bindView(
        data: QuizTopicAnswerOption,
        isNotLastItem: Boolean,
        onItemClick: ((QuizTopicAnswerOption, Int) -> Unit)?
    ) {
        itemBinding.answerView.run {
            text = data.value
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (data.isSelected) R.drawable.ic_check_oval else R.drawable.ic_uncheck_oval, 0, 0, 0
            )
            // adapterPosition is read when the click happens, so the callback gets the row's
            // current position, which may differ from its position at bind time.
            setOnClickListener { onItemClick?.invoke(data, adapterPosition) }
        }
    }
}
