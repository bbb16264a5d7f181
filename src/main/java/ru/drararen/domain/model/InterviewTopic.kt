/*
 * Maps interview topics to their string values and name resources, with byValue resolving a value
 * back to a topic.
 */
package ru.drararen.domain.model

import androidx.annotation.StringRes
import ru.drararen.R

enum class InterviewTopic(
    val value: String,
    @StringRes val nameRes: Int
) {
    CONSUMER_GOODS("consumer_goods", R.string.topic_consumer_goods),
    SOCIAL_ISSUES ("social_issues", R.string.topic_social_issues),
    ECONOMICS ("economics", R.string.topic_economics),
    FINANCIAL_SERVICES ("financial_services", R.string.topic_financial_services),
    TRAVEL ("travel", R.string.topic_travel),
    DIGITAL_TECHNOLOGY( "digital_technology", R.string.topic_digital_technology);

    companion object {
        /**
         * Unmatched values, including differently cased ones such as "Travel", fall back to
         * CONSUMER_GOODS, so the result is never null.
         */
        fun byValue(value: String) = values().find { it.value == value } ?: CONSUMER_GOODS
    }
}
