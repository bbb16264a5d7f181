/*
 * Binds one questionnaire block row: its title, a completion mark and a click handler. The mark is
 * tinted with SRC_IN, which replaces its colour with the accent when the block is exactly 100%
 * complete and with gray otherwise. A click reports the block and its adapter position to the
 * adapter's callback.
 */
package ru.drararen.presentation.screens.profile.main

import android.graphics.PorterDuff
import ru.drararen.R
import ru.drararen.databinding.ItemQuestionnaireBlockBinding
import ru.drararen.domain.model.QuestionnaireBlock
import ru.drararen.presentation.base.BaseViewHolder
import ru.drararen.utils.ext.getCompatColor

class QuestionnaireBlockHolder(
    private val itemBinding: ItemQuestionnaireBlockBinding
) : BaseViewHolder<QuestionnaireBlock, ItemQuestionnaireBlockBinding>(itemBinding) {

    override fun bindView(
        data: QuestionnaireBlock,
        isNotLastItem: Boolean,
        onItemClick: ((QuestionnaireBlock, Int) -> Unit)?
    ) = with(itemBinding) {
        blockView.text = data.title
        completedView.setColorFilter(
            itemBinding.root.context.getCompatColor(
                if (data.completionPercent == 100) {
                    R.color.colorAccent
                } else {
                    R.color.gray_EFF1F6
                }
            ),
            PorterDuff.Mode.SRC_IN
        )
        // The position is read when the click happens, not when the row is bound. The click is
        // ignored when no callback is given.
        root.setOnClickListener { onItemClick?.invoke(data, adapterPosition) }
    }
}
