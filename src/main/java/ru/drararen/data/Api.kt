/*
 * Declares the server's HTTP endpoints for Retrofit, which builds each request from a method's
 * annotations. Each method returns a Deferred at once, and awaiting it yields a Response that
 * carries the status code and body. HTTP error codes therefore do not throw, and the caller has to
 * check them, while a network failure ends the Deferred with an exception. Form fields, query
 * values and path segments are URL-encoded from the arguments. Session cookies are stored and
 * attached by the client's cookie jar, not by these methods.
 */
package ru.drararen.data

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import ru.drararen.data.dto.ActiveQuizDto
import ru.drararen.data.dto.CardsDto
import ru.drararen.data.dto.CharitableFoundationResponseDto
import ru.drararen.data.dto.CharityDto
import ru.drararen.data.dto.CitiesDto
import ru.drararen.data.dto.CurrentSessionDto
import ru.drararen.data.dto.DadataTokenDto
import ru.drararen.data.dto.FaqDto
import ru.drararen.data.dto.FeeDto
import ru.drararen.data.dto.InterviewDetailDto
import ru.drararen.data.dto.InterviewsDto
import ru.drararen.data.dto.NotificationDto
import ru.drararen.data.dto.NotificationsDto
import ru.drararen.data.dto.PayoutDetailDto
import ru.drararen.data.dto.PayoutPhonesDto
import ru.drararen.data.dto.PayoutsDto
import ru.drararen.data.dto.PopupBannerDto
import ru.drararen.data.dto.QuestionnaireProgressDto
import ru.drararen.data.dto.QuizStatisticDto
import ru.drararen.data.dto.QuizzesDto
import ru.drararen.data.dto.RegistrationDto
import ru.drararen.data.dto.RuralLocalityDto
import ru.drararen.data.dto.ScreenoutNotificationWrapperDto
import ru.drararen.data.dto.StartInterviewDto
import ru.drararen.data.dto.SuggestionsDto
import ru.drararen.data.dto.UserBalanceDto
import ru.drararen.data.dto.UserBalanceEntriesDto
import ru.drararen.data.dto.UserProfileDto
import ru.drararen.data.dto.WelcomeImagesWrapperDto
import ru.drararen.data.dto.WelcomeInterviewDto
import ru.drararen.domain.model.AdditionalData
import ru.drararen.domain.model.QuizAnswersRequest
import ru.drararen.domain.model.SuggestionRequest
import ru.drararen.domain.model.UpdateProfileData

/**
 * No path here starts with a slash, so each one is appended to the base URL's own path instead of
 * replacing it.
 */
interface Api {

    @GET("user_profile")
    fun getUserProfileAsync(): Deferred<Response<UserProfileDto>>

    @GET("settings/dadata")
    fun getDadataTokenAsync(): Deferred<Response<DadataTokenDto>>

    /**
     * Paging goes into the URL query: page 2 with limit 10 requests
     * user_interviews/available?page=2&limit=10.
     */
    @GET("user_interviews/available")
    fun getAvailableInterviewsAsync(
        @Query("page")
        page: Int,
        @Query("limit")
        limit: Int,
    ): Deferred<Response<InterviewsDto>>

    /**
     * Paging here is sent in a form-encoded POST body, not the query: page 1 with limit 10 sends
     * page=1&limit=10.
     */
    @FormUrlEncoded
    @POST("payouts/search")
    fun getPayoutsAsync(
        @Field("page")
        page: Int,
        @Field("limit")
        limit: Int,
    ): Deferred<Response<PayoutsDto>>

    /**
     * This takes the same query paging as the available list but uses the plain user_interviews
     * path.
     */
    @GET("user_interviews")
    fun getInterviewsAsync(
        @Query("page")
        page: Int,
        @Query("limit")
        limit: Int,
    ): Deferred<Response<InterviewsDto>>

    @GET("user_balance_entries/balance")
    fun getUserBalanceAsync(): Deferred<Response<UserBalanceDto>>

    /**
     * Balance entries are searched with form-encoded paging in a POST body, like payouts.
     */
    @FormUrlEncoded
    @POST("user_balance_entries/search")
    fun getUserBalanceEntriesAsync(
        @Field("page")
        page: Int,
        @Field("limit")
        limit: Int,
    ): Deferred<Response<UserBalanceEntriesDto>>

    @GET("cards")
    fun getCardsAsync(): Deferred<Response<CardsDto>>

    @GET("payout_phones")
    fun getPhonesAsync(): Deferred<Response<PayoutPhonesDto>>

    @GET("charitable_foundation")
    fun getCharitableFoundationAsync(): Deferred<Response<CharitableFoundationResponseDto>>

    @GET("faq")
    fun getFaqAsync(): Deferred<Response<FaqDto>>

    @GET("quizzes/active")
    fun getActiveQuizAsync(): Deferred<Response<ActiveQuizDto>>

    @GET("welcome_interview")
    fun getWelcomeInterviewAsync(): Deferred<Response<WelcomeInterviewDto>>

    @GET("questionnaire_progress")
    fun getQuestionnaireProgressAsync(): Deferred<Response<QuestionnaireProgressDto>>

    @GET("notifications")
    fun getNotificationsAsync(): Deferred<Response<NotificationsDto>>

    @GET("quizzes")
    fun getQuizzesAsync(): Deferred<Response<QuizzesDto>>

    /**
     * The id fills the path and the type goes into the query: quizId 5 with type "x" requests
     * quizzes/5/statistics?type=x.
     */
    @GET("quizzes/{id}/statistics")
    fun getQuizStatisticsAsync(
        @Path("id")
        quizId: Int,
        @Query("type")
        type: String,
    ): Deferred<Response<QuizStatisticDto>>

    /**
     * The id is a String and is encoded into the path segment as given.
     */
    @GET("user_interviews/{id}")
    fun getInterviewAsync(
        @Path("id")
        interviewId: String,
    ): Deferred<Response<InterviewDetailDto>>

    /**
     * The POST carries no fields and the id alone selects the notification, while the response
     * returns the updated notification.
     */
    @POST("notifications/{id}/read")
    fun readNotificationAsync(
        @Path("id")
        id: String,
    ): Deferred<Response<NotificationDto>>

    @POST
    fun getAddressSuggestionAsync(
        @Url
        url: String = System.getProperty("ru.drararen.suggestion_url", "https://suggestions.dadata.ru/suggestions/api/4_1/rs/suggest/address"),
        @Header("Content-Type")
        contentType: String = "application/json",
        @Header("Accept")
        accept: String = "application/json",
        @Header("Authorization")
        token: String,
        @Body
        query: SuggestionRequest,
    ): Deferred<Response<SuggestionsDto>>

    /**
     * Page, limit and the name filter all travel as form fields of one POST.
     */
    @FormUrlEncoded
    @POST("cities/search")
    fun searchCitiesAsync(
        @Field("page")
        page: Int,
        @Field("limit")
        limit: Int,
        @Field("name")
        name: String,
    ): Deferred<Response<CitiesDto>>

    /**
     * This posts a region code and a name, and the response describes the created rural locality.
     */
    @FormUrlEncoded
    @POST("rural_localities")
    fun addRuralLocalitiesAsync(
        @Field("region_code")
        regionCode: String,
        @Field("name")
        name: String,
    ): Deferred<Response<RuralLocalityDto>>

    /**
     * With Void as the body type the awaited body is null, so only the status code tells the
     * caller whether it succeeded.
     */
    @FormUrlEncoded
    @POST("feedbacks")
    fun sendFeedbackAsync(
        @Field("subject")
        subject: String,
        @Field("message")
        message: String,
    ): Deferred<Response<Void>>

    /**
     * The Boolean is written as the text "true" or "false" in the form body, and the response
     * returns the current session.
     */
    @FormUrlEncoded
    @POST("users/switch_push_enabled")
    fun enablePushNotificationsAsync(
        @Field("push_enabled")
        pushEnabled: Boolean,
    ): Deferred<Response<CurrentSessionDto>>

    /**
     * This sends the token together with a push system name, and only the status code reports the
     * outcome.
     */
    @FormUrlEncoded
    @POST("users/set_push_token")
    fun setPushTokenAsync(
        @Field("fcm_token")
        fcmToken: String,
        @Field("push_system")
        pushSystem: String,
    ): Deferred<Response<Void>>

    /**
     * The reason and comment are placed in the DELETE URL's query rather than in a body.
     */
    @DELETE("users/delete")
    fun deleteUserProfileAsync(
        @Query("reason")
        reason: String,
        @Query("comment")
        comment: String,
    ): Deferred<Response<Void>>

    /**
     * The id fills the path and the call reads no fields, so the status code is the result.
     */
    @POST("screenout_notifications/{id}/read")
    fun readScreenoutNotification(
        @Path("id")
        id: Int,
    ): Deferred<Response<Unit>>

    @GET("users/spec_banner")
    fun getPopupBanner(): Deferred<Response<PopupBannerDto>>

    @GET("screenout_notifications")
    fun getScreenoutNotification(): Deferred<Response<ScreenoutNotificationWrapperDto>>

    @GET("welcome_images")
    fun getWelcomeImages(): Deferred<Response<WelcomeImagesWrapperDto>>

    /**
     * The answers are sent as a JSON body, and because the converter serializes nulls, null fields
     * appear as null instead of being omitted.
     */
    @POST("quizzes")
    fun setAnswersOfActiveQuizAsync(
        @Body
        answers: QuizAnswersRequest,
    ): Deferred<Response<ActiveQuizDto>>

    /**
     * This POST has no parameters at all, so the server can only tell whose email to confirm from
     * the session cookies the jar attaches.
     */
    @POST("email_confirmations")
    fun sendConfirmationEmailAsync(): Deferred<Response<Void>>

    /**
     * This is step one of a reset: it posts only the email, and the body is empty.
     */
    @FormUrlEncoded
    @POST("password_reset_tokens")
    fun passwordResetTokensAsync(
        @Field("email")
        email: String,
    ): Deferred<Response<Void>>

    /**
     * This is step two: it posts the new password twice together with the reset token id.
     */
    @FormUrlEncoded
    @POST("users/reset_password")
    fun passwordResetAsync(
        @Field("password")
        password: String,
        @Field("password_confirmation")
        passwordConfirmation: String,
        @Field("password_reset_token_id")
        passwordResetTokenId: String,
    ): Deferred<Response<Void>>

    /**
     * The old password and the new one entered twice go as form fields, and the session cookies
     * identify the user.
     */
    @FormUrlEncoded
    @POST("users/update_password")
    fun passwordUpdateAsync(
        @Field("old_password")
        oldPassword: String,
        @Field("password")
        password: String,
        @Field("password_confirmation")
        passwordConfirmation: String,
    ): Deferred<Response<Void>>

    /**
     * Amount is an Int form field, and the response gives the payout's details.
     */
    @FormUrlEncoded
    @POST("payouts/phone")
    fun phonePayoutAsync(
        @Field("phone")
        phone: String,
        @Field("amount")
        amount: Int,
    ): Deferred<Response<PayoutDetailDto>>

    /**
     * The card is chosen by its numeric id, and the amount is sent alongside it.
     */
    @FormUrlEncoded
    @POST("payouts/card")
    fun cardPayoutAsync(
        @Field("card_id")
        cardId: Int,
        @Field("amount")
        amount: Int,
    ): Deferred<Response<PayoutDetailDto>>

    /**
     * Only the amount is sent, because no recipient field is part of this request.
     */
    @FormUrlEncoded
    @POST("payouts/charity")
    fun charityPayoutAsync(
        @Field("amount")
        amount: Int,
    ): Deferred<Response<CharityDto>>

    /**
     * These fee endpoints take only an amount and return a FeeDto, which allows the fee to be
     * looked up before phonePayoutAsync is called.
     */
    @FormUrlEncoded
    @POST("payouts/phone/fee")
    fun getPhoneFeeAsync(
        @Field("amount")
        amount: Int,
    ): Deferred<Response<FeeDto>>

    /**
     * This is the card counterpart of getPhoneFeeAsync, with the same single amount field.
     */
    @FormUrlEncoded
    @POST("payouts/card/fee")
    fun getCardFeeAsync(
        @Field("amount")
        amount: Int,
    ): Deferred<Response<FeeDto>>

    /**
     * The numeric payout id fills the path, so repeated calls read the payout's current state.
     */
    @GET("payouts/{id}")
    fun getPayoutStatusAsync(
        @Path("id")
        payoutId: Int,
    ): Deferred<Response<PayoutDetailDto>>

    /**
     * This pairs a device identifier with a PIN on the server, and the same pair is later sent to
     * pinLoginAsync.
     */
    @FormUrlEncoded
    @POST("devices")
    fun setPinCodeAsync(
        @Field("identifier")
        deviceIdentifier: String,
        @Field("pin")
        pin: String,
    ): Deferred<Response<Void>>

    /**
     * The path ends in pin_login, so the cookie jar sends no stored cookies with this request and
     * saves those from the response as the new session.
     */
    @FormUrlEncoded
    @POST("sessions/pin_login")
    fun pinLoginAsync(
        @Field("identifier")
        deviceIdentifier: String,
        @Field("pin")
        pin: String,
    ): Deferred<Response<CurrentSessionDto>>

    /**
     * The identifier becomes a path segment of the DELETE.
     */
    @DELETE("devices/{identifier}")
    fun deletePinCodeAsync(
        @Path("identifier")
        deviceIdentifier: String,
    ): Deferred<Response<Void>>

    /**
     * Because the path ends in password_login, the cookie jar attaches nothing here and replaces
     * the stored cookies with those in the response.
     */
    @FormUrlEncoded
    @POST("sessions/password_login")
    fun loginAsync(
        @Field("email")
        email: String,
        @Field("password")
        password: String,
    ): Deferred<Response<CurrentSessionDto>>

    /**
     * Stored cookies are sent with this DELETE, but cookies in its response are not saved, since
     * the path matches none of the login endpoints.
     */
    @DELETE("sessions")
    fun deleteSessionAsync(): Deferred<Response<CurrentSessionDto>>

    @POST("user_interviews/{id}/start")
    fun startInterviewAsync(
        @Path("id")
        interviewId: String,
    ): Deferred<Response<StartInterviewDto>>

    /**
     * The reminder time is passed as a plain String, so the caller must supply the format the
     * server expects.
     */
    @FormUrlEncoded
    @POST("user_interviews/{id}/reserve")
    fun reserveInterviewAsync(
        @Path("id")
        interviewId: String,
        @Field("send_reservation_reminder_at")
        sendReservationReminderAt: String,
    ): Deferred<Response<InterviewDetailDto>>

    /**
     * Cookies from this response are not kept, because the path is not a login or confirmation
     * endpoint, and the Boolean agreement is sent as "true" or "false".
     */
    @FormUrlEncoded
    @POST("users/register")
    fun registerUserAsync(
        @Field("name")
        name: String,
        @Field("surname")
        surname: String,
        @Field("email")
        email: String,
        @Field("password")
        password: String,
        @Field("password_confirmation")
        passwordConfirmation: String,
        @Field("country_code")
        countryCode: String,
        @Field("tos_agreement")
        tosAgreement: Boolean,
    ): Deferred<Response<RegistrationDto>>

    /**
     * The additional data goes as a JSON body with nulls included, and the reply is a
     * CurrentSessionDto.
     */
    @POST("users/complete_registration")
    fun completeUserRegistrationAsync(
        @Body
        additionalData: AdditionalData,
    ): Deferred<Response<CurrentSessionDto>>

    /**
     * This PUT sends the full UpdateProfileData as JSON and returns the profile in its new state.
     */
    @PUT("user_profile")
    fun updateUserProfileAsync(
        @Body
        updateProfileData: UpdateProfileData,
    ): Deferred<Response<UserProfileDto>>

    /**
     * The path ends in confirm_email, so the cookie jar both attaches the stored cookies and
     * replaces them with the cookies from this response.
     */
    @POST("email_confirmations/{token}/confirm_email")
    fun confirmEmailAsync(
        @Path("token")
        token: String,
    ): Deferred<Response<CurrentSessionDto>>


}
