/*
 * Renders one FAQ category as a header row with an arrow, plus a flexbox of question rows below
 * it. bindView sets the title and arrow from the category's expanded flag, then prepareCategory
 * rebuilds the question views from scratch. Tapping the header flips expanded on the FaqCategory
 * object itself, so the state lives in the data item, not in the holder. Question taps pass the
 * category and the question's position to the adapter's callback.
 */
package ru.drararen.presentation.screens.faq.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.flexbox.FlexboxLayout
import ru.drararen.R
import ru.drararen.databinding.ItemFaqCategoryBinding
import ru.drararen.databinding.ItemFaqQuestionBinding
import ru.drararen.domain.model.FaqCategory
import ru.drararen.domain.model.FaqQuestion
import ru.drararen.presentation.base.BaseViewHolder
import ru.drararen.utils.ext.visibleOrGone

class FaqCategoryHolder(
    private val itemBinding: ItemFaqCategoryBinding,
    private val layoutInflater: LayoutInflater
) : BaseViewHolder<FaqCategory, ItemFaqCategoryBinding>(itemBinding) {

    override fun bindView(
        data: FaqCategory,
        isNotLastItem: Boolean,
        onItemClick: ((FaqCategory, Int) -> Unit)?
    ) = with(itemBinding) {
        categoryTitleView.text = data.title ?: ""
        categoryImageView.setImageResource(
            if (data.expanded) R.drawable.ic_more_green_up else R.drawable.ic_more_green_down
        )
        // The position comes from indexOf, so tapping the third of three questions reports 2. A
        // null onItemClick makes question taps do nothing.
        val onQuestionClick: (FaqQuestion) -> Unit = { item ->
            onItemClick?.invoke(data, data.faqQuestions.indexOf(item))
        }
        // A reused holder gets this category's rows and expanded state.
        prepareCategory(layoutInflater, questionsLayout, data.faqQuestions, data.expanded, onQuestionClick)
        root.setOnClickListener {
            // For a category with no questions, a tap leaves the flag and arrow unchanged.
            if (data.faqQuestions.isNotEmpty()) {
                data.expanded = !data.expanded
                itemBinding.categoryImageView.setImageResource(
                    if (data.expanded) R.drawable.ic_more_green_up else R.drawable.ic_more_green_down
                )
                prepareCategory(
                    layoutInflater,
                    questionsLayout,
                    data.faqQuestions,
                    data.expanded,
                    onQuestionClick
                )
            }
        }
    }

    private fun prepareCategory(
        layoutInflater: LayoutInflater,
        flexboxLayout: FlexboxLayout,
        items: List<FaqQuestion>?,
        expanded: Boolean?,
        onItemClick: (FaqQuestion) -> Unit
    ) = with(flexboxLayout) {
        // Only expanded == true shows the rows, so a null flag counts as collapsed. The rows are
        // rebuilt even while hidden.
        visibleOrGone(expanded == true)
        // Clearing first stops rebinds and repeated toggles from stacking duplicate rows.
        removeAllViews()
        items?.forEach { item ->
            val questionBinding = ItemFaqQuestionBinding.inflate(
                layoutInflater,
                this,
                false
            ).apply {
                questionTitleView.text = item.title
                // The divider is hidden under the last question only
                questionDividerView.visibleOrGone(items.indexOf(item) != items.size - 1)
                questionTitleView.setOnClickListener {
                    onItemClick(item)
                }
            }
            addView(questionBinding.root)
        }
    }

}
