/*
 * Gson-mapped pairing of a quiz with integer answers, both possibly null.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName

class ActiveQuizDto(
    @SerializedName("quiz")
    val quiz: QuizDto? = null,
    @SerializedName("answers")
    val answers: List<Int>? = null
)
