/*
 * Holds the welcome interview's reward, external link, raw state string and optional dates, and
 * converts them into a general Interview.
 */
package ru.drararen.domain.model

import java.util.Date

data class WelcomeInterview(
	val reward: Double,
	val externalUrl: String,
	val state: String,
	val createdAt: Date?,
	val completedAt: Date?
) {
	/**
	 * Only the state (mapped through InterviewState.byValue), the two optional dates, reward and
	 * externalUrl carry over; every other argument is a fixed value, such as id 0, false flags and
	 * two fresh Date() stamps.
	 */
	fun toInterview(name: String) = Interview(
		0,
		InterviewState.byValue(state),
		createdAt,
		completedAt,
		false,
		Date(),
		Date(),
		name,
		EstimatedCompletionTime.FIVE,
		InterviewTopic.CONSUMER_GOODS,
		false,
		false,
		false,
		reward,
		0.0,
		externalUrl,
		0
	)
}
