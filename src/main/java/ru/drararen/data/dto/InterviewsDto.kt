/*
 * Maps a page of user interviews into the domain Interviews model, together with pagination, an
 * optional welcome interview and the shared constants. Every mapper defined here accepts a null
 * receiver, so missing JSON sections fall back to defaults instead of failing. toInterviews calls
 * the list, pagination, welcome and constant mappers, and toInterviewList maps each entry with
 * toInterview. All timestamps are parsed with DateFormats.DEFAULT in the UTC variant. The text
 * codes for state, topic and completion time are converted through each enum's byValue.
 */
package ru.drararen.data.dto

import com.google.gson.annotations.SerializedName
import ru.drararen.domain.model.EstimatedCompletionTime
import ru.drararen.domain.model.Interview
import ru.drararen.domain.model.InterviewState
import ru.drararen.domain.model.InterviewTopic
import ru.drararen.domain.model.Interviews
import ru.drararen.domain.model.WelcomeInterview
import ru.drararen.utils.ext.DateFormats
import ru.drararen.utils.ext.TimeZoneVariants
import ru.drararen.utils.ext.orFalse
import ru.drararen.utils.ext.orZero
import ru.drararen.utils.ext.toDate

class InterviewsDto (
    @SerializedName("user_interviews")
    val userInterviews: List<InterviewDto>? = null,

    @SerializedName("pagination")
    val pagination: PaginationDto? = null,

    @SerializedName("constants")
    val constants: InterviewsConstantsDto? = null,

    @SerializedName("welcome_interview")
    val welcomeInterview: WelcomeInterviewDto? = null,
)

/**
 * Only welcomeInterview is reached with a safe call, so a missing welcome_interview yields null
 * rather than a default-built WelcomeInterview.
 */
fun InterviewsDto?.toInterviews() = Interviews(
    interviews = this?.userInterviews.toInterviewList(),
    pagination = this?.pagination.toPagination(),
    welcomeInterview = this?.welcomeInterview?.toWelcomeInterview(),
    interviewTopics = this?.constants?.interviewTopics.toConstantItemList(),
    interviewCompletionTimes = this?.constants?.interviewCompletionTimes.toConstantItemList()

)

/**
 * A null list gives an empty list, never null.
 */
fun List<InterviewDto>?.toInterviewList() = this?.map { it.toInterview() }.orEmpty()

/**
 * A missing state, topic or completion time is still passed to the matching byValue, which decides
 * the fallback enum value.
 */
fun InterviewDto?.toInterview() = Interview(
    id = this?.id.orZero(),
    state = this?.state.orEmpty().let { InterviewState.byValue(it) },
    createdAt = this?.createdAt.toDate(DateFormats.DEFAULT, TimeZoneVariants.UTC),
    completedAt = this?.completedAt.toDate(DateFormats.DEFAULT, TimeZoneVariants.UTC),
    canBeReserved = this?.canBeReserved.orFalse(),
    reservationReminderDeadline = this?.reservationReminderDeadline.toDate(DateFormats.DEFAULT, TimeZoneVariants.UTC),
    sendReservationReminderAt = this?.sendReservationReminderAt.toDate(DateFormats.DEFAULT, TimeZoneVariants.UTC),
    name = this?.name.orEmpty(),
    estimatedCompletionTime = this?.estimatedCompletionTime.orEmpty().let { EstimatedCompletionTime.byValue(it) },
    topic = this?.topic.orEmpty().let { InterviewTopic.byValue(it) },
    availableOnDesktop = this?.availableOnDesktop.orFalse(),
    availableOnMobile = this?.availableOnMobile.orFalse(),
    headphonesRequired = this?.headphonesRequired.orFalse(),
    // negative zero is mapped to plain 0.0
    fullReward = this?.fullReward.orZero().let { if (it == -0.0) 0.0 else it },
    screeningReward = this?.screeningReward.orZero().let { if (it == -0.0) 0.0 else it },
    interviewId = this?.interviewId.orZero()
)

/**
 * Rewards are sign-normalized as in toInterview, but state stays the raw string instead of going
 * through InterviewState.
 */
fun WelcomeInterviewDto?.toWelcomeInterview() = WelcomeInterview(
    reward = this?.reward.orZero().let { if (it == -0.0) 0.0 else it },
    externalUrl = this?.externalUrl.orEmpty(),
    state = this?.state.orEmpty(),
    createdAt = this?.createdAt.toDate(DateFormats.DEFAULT, TimeZoneVariants.UTC),
    completedAt = this?.completedAt.toDate(DateFormats.DEFAULT, TimeZoneVariants.UTC),
)
