/*
 * Lists the statistic groupings; each constant pairs a lowercase string value with a string
 * resource for its display name.
 */
package ru.drararen.domain.model

import androidx.annotation.StringRes
import ru.drararen.R

/**
 * The StringRes annotation lets lint flag a nameRes that is not a string resource.
 */
enum class QuizStatisticsType(
    val value: String,
    @StringRes
    val nameRes: Int
) {
    FLAT("flat", R.string.quiz_statistic_type_flat),
    REGION("region", R.string.quiz_statistic_type_region),
    GENDER("gender", R.string.quiz_statistic_type_gender),
    AGE("age", R.string.quiz_statistic_type_age),
    EDUCATION("education", R.string.quiz_statistic_type_education),
    SALARY("salary", R.string.quiz_statistic_type_salary)
}
