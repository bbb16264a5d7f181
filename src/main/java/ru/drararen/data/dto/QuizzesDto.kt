/*
 * Gson model of one page of quizzes together with its pagination block.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

class QuizzesDto(
    @SerializedName("quizzes")
    val quizzes: List<QuizDto?>? = null,

    @SerializedName("pagination")
    val pagination: PaginationDto? = null
)
