/*
 * Gson request body that wraps the topic answers under the JSON key "answers".
 */
package ru.drararen.domain.model

import com.google.gson.annotations.SerializedName

class QuizAnswersRequest(
    @SerializedName("answers")
    val answers: List<QuizAnswersRequestItem>
)
