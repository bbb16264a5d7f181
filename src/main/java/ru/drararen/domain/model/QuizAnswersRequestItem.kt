/*
 * Pairs a topic id with the chosen option id, serialised by Gson as "id" and "answer_option_id".
 */
package ru.drararen.domain.model

import com.google.gson.annotations.SerializedName

class QuizAnswersRequestItem (
    @SerializedName("id")
    val topicId: Int,
    @SerializedName("answer_option_id")
    val answerOptionId: Int
)
