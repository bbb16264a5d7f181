/*
 * Shows one quiz question with its answer options in a nested list, and enables the next button
 * only when exactly one option is selected. Tapping an option changes the options' isSelected
 * flags in place, redraws the nested list, calls onAnswerClick, then checks the button again.
 */
package ru.drararen.presentation.screens.quiz.passing

import ru.drararen.databinding.ItemQuizTopicAnswerOptionBinding
import ru.drararen.databinding.ItemQuizTopicBinding
import ru.drararen.domain.model.QuizTopic
import ru.drararen.domain.model.QuizTopicAnswerOption
import ru.drararen.presentation.base.BaseAdapter
import ru.drararen.presentation.base.BaseViewHolder
import ru.drararen.utils.ext.enable

class QuizTopicHolder(
    private val itemBinding: ItemQuizTopicBinding,
    private val onAnswerClick: () -> Unit
) : BaseViewHolder<QuizTopic, ItemQuizTopicBinding>(itemBinding) {

    /**
     * Rebuilt on every bind; lateinit lets the click lambda refer to the adapter that is assigned
     * just after it.
     */
    lateinit var adapter: BaseAdapter<QuizTopicAnswerOption, ItemQuizTopicAnswerOptionBinding>

    override fun bindView(
        data: QuizTopic,
        isNotLastItem: Boolean,
        onItemClick: ((QuizTopic, Int) -> Unit)?
    ) {
        itemBinding.topicQuestionView.setText(data.question)

        adapter = BaseAdapter(
            bindingFactory = { inflater, parent ->
                ItemQuizTopicAnswerOptionBinding.inflate(inflater, parent, false)
            },
            holderFactory = { QuizTopicAnswerOptionHolder(it) },
            onItemClick = { item, position ->
                // Toggle the tapped option and deselect all others
                data.answerOptions.map { answerOption ->
                    answerOption.isSelected = answerOption.id == item.id && !item.isSelected
                    answerOption
                }
                adapter.notifyDataSetChanged()
                onAnswerClick.invoke()
                validate(data)
            }
        )

        itemBinding.quizQuestionAnswersView.adapter = adapter.also { it.items(data.answerOptions) }

        validate(data)

        itemBinding.nextButton.setOnClickListener {
            onItemClick?.invoke(data, adapterPosition)
        }
    }

    private fun validate(data: QuizTopic) {
        // Zero or several selected options keep the button disabled.
        val enabled = data.answerOptions.filter { it.isSelected }.size == 1
        itemBinding.nextButton.enable(enabled)
    }
}
