/*
 * Binds one statistics topic: sets its question text and fills a nested list with its answers,
 * each drawn by QuizStatisticTopicAnswerHolder.
 */
package ru.drararen.presentation.screens.quiz.results

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.drararen.databinding.ItemQuizStatisticTopicAnswerBinding
import ru.drararen.databinding.ItemQuizStatisticTopicBinding
import ru.drararen.domain.model.QuizStatisticTopic
import ru.drararen.presentation.base.BaseAdapter
import ru.drararen.presentation.base.BaseViewHolder

class QuizStatisticTopicHolder(private val itemBinding: ItemQuizStatisticTopicBinding) :
    BaseViewHolder<QuizStatisticTopic, ItemQuizStatisticTopicBinding>(itemBinding) {

    override fun bindView(
        data: QuizStatisticTopic,
        isNotLastItem: Boolean,
        onItemClick: ((QuizStatisticTopic, position: Int) -> Unit)?
    ): Unit = with(itemBinding) {
        topicQuestionView.text = data.question
        // A new adapter on each bind means answers from an earlier topic never remain.
        quizQuestionAnswersView.setAdapter(BaseAdapter(
            { inflater: LayoutInflater, parent: ViewGroup ->
                ItemQuizStatisticTopicAnswerBinding.inflate(inflater, parent, false)
            },
            { binding: ItemQuizStatisticTopicAnswerBinding -> QuizStatisticTopicAnswerHolder(binding) }
        ).apply {
            items(data.answers)
        })
        // Posting this 5 ms later lets it run after the new answers are set. It resets any scroll
        // offset this recycled view kept from a previous topic.
        topicScrollView.postDelayed({ topicScrollView.scrollTo(0, 0) }, 5)
    }
}
