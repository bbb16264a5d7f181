/*
 * Backs account, profile, notification and reference-data features by pairing Api calls with
 * values kept in Prefs and in this instance's memory. Each network method hands runRequest from
 * BaseRepositoryImpl a lambda that issues the Api call, a lambda that turns the response into a
 * domain value, and sometimes a third lambda that receives that value and stores it in the
 * in-memory session, in Prefs or in a LiveData the UI observes. The session lives only in a field
 * here, so session checks reflect whatever the last login, pin login, confirmation, registration
 * completion or logout produced. getDadataToken has to run before getAddressSuggestion, which
 * reads the token back from Prefs, and clearUserData wipes the stored credentials and tokens.
 */
package ru.drararen.data.repository_impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import okhttp3.Cookie

import ru.drararen.BuildConfig
import ru.drararen.data.Api
import ru.drararen.data.dto.toCityList
import ru.drararen.data.dto.toDadataToken
import ru.drararen.data.dto.toFaqCategoryList
import ru.drararen.data.dto.toLocality
import ru.drararen.data.dto.toNotification
import ru.drararen.data.dto.toNotificationList
import ru.drararen.data.dto.toPopupBanner
import ru.drararen.data.dto.toProfile
import ru.drararen.data.dto.toQuestionnaireProgress
import ru.drararen.data.dto.toScreenoutNotification
import ru.drararen.data.dto.toSession
import ru.drararen.data.dto.toSuggestionList
import ru.drararen.data.dto.toUser
import ru.drararen.domain.Prefs
import ru.drararen.domain.model.AdditionalData
import ru.drararen.domain.model.FaqCategory
import ru.drararen.domain.model.Notification
import ru.drararen.domain.model.Profile
import ru.drararen.domain.model.QuestionnaireProgress
import ru.drararen.domain.model.ScreenoutNotification
import ru.drararen.domain.model.Session
import ru.drararen.domain.model.SuggestionRequest
import ru.drararen.domain.model.UpdateProfileData
import ru.drararen.domain.repository.MainRepository
import ru.drararen.mobile_services.PushTokenManager
import ru.drararen.presentation.base.SingleLiveEvent
import ru.drararen.utils.ext.orFalse

class MainRepositoryImpl(
    private val api: Api,
    private val prefs: Prefs,
    private val pushTokenManager: PushTokenManager,
) : BaseRepositoryImpl(), MainRepository {

    /**
     * Read from Prefs on each call, unlike isMainViewed, which is only a field of this instance.
     */
    override fun isOnboardingViewed() = prefs.isOnboardingViewed

    override fun setOnboardingViewed(flag: Boolean) {
        prefs.isOnboardingViewed = flag
    }

    /**
     * Starts false for every new instance and is reset only by setMainViewed or
     * clearUserData(true).
     */
    private var isMainViewed: Boolean = false
    override fun isMainViewed() = isMainViewed
    override fun setMainViewed(flag: Boolean) {
        isMainViewed = flag
    }
    /**
     * Written by confirmEmail, completeUserRegistration, login, pinLogin and logout through their
     * third lambda, and set to null by clearUserData.
     */
    private var session: Session? = null
    override fun getSession(): Session? = session
    /**
     * Not part of MainRepository, so only code holding this concrete type can replace the session
     * from outside.
     */
    fun setSession(session: Session?) {
        this.session = session
    }

    override fun isSessionAvailable() = getSession() != null

    /**
     * The chain yields null when there is no session or no user, and orFalse turns the result into
     * a plain Boolean.
     */
    override fun isRegistrationCompleted() = getSession()?.user?.registrationCompleted.orFalse()

    override fun getPushToken() = prefs.pushToken

    override fun getCookies(): List<Cookie>? = prefs.cookies

    /**
     * Both values are needed because pinLogin sends the device identifier together with the pin;
     * the empty strings written by clearUserData turn this off.
     */
    override fun isPinEnabled(): Boolean {
        return prefs.pin.isNotEmpty() && prefs.deviceIdentifier.isNotEmpty()
    }

    override fun getPin(): String = prefs.pin

    override suspend fun registerUser(
        name: String,
        surname: String,
        email: String,
        password: String,
        passwordConfirmation: String,
        countryCode: String,
        tosAgreement: Boolean,
    ) = runRequest(
        { api.registerUserAsync(name, surname, email, password, passwordConfirmation, countryCode, tosAgreement) },
        { it.toUser() },
    )

    override suspend fun confirmEmail(token: String) = runRequest(
        { api.confirmEmailAsync(token) },
        { it?.toSession() },
        { setSession(it) }
    )

    override suspend fun completeUserRegistration(additionalData: AdditionalData) = runRequest(
        { api.completeUserRegistrationAsync(additionalData) },
        { it?.toSession() },
        { setSession(it) }
    )

    /**
     * Stores an empty string when the mapped token or its apiToken is null, so a later
     * getAddressSuggestion sends an empty token.
     */
    override suspend fun getDadataToken() = runRequest(
        { api.getDadataTokenAsync() },
        { it.toDadataToken() },
        { prefs.dadataToken = it?.apiToken.orEmpty() }
    )

    /**
     * Takes the token from Prefs rather than a parameter, so it depends on a prior getDadataToken.
     */
    override suspend fun getAddressSuggestion(query: String) = runRequest(
        { api.getAddressSuggestionAsync(token = prefs.dadataToken, query = SuggestionRequest(query)) },
        { it?.suggestions.toSuggestionList() }
    )

    override suspend fun searchCities(page: Int, limit: Int, name: String) = runRequest(
        { api.searchCitiesAsync(page, limit, name) },
        { it?.cities.toCityList() }
    )

    override suspend fun addRuralLocalities(regionCode: String, name: String) = runRequest(
        { api.addRuralLocalitiesAsync(regionCode, name) },
        { it?.addedLocalityDto.toLocality() }
    )

    override suspend fun login(email: String, password: String) = runRequest(
        { api.loginAsync(email, password) },
        { it?.toSession() },
        { setSession(it) }
    )

    /**
     * Sends the pair saved by savePinSingInData; after clearUserData both are empty strings.
     */
    override suspend fun pinLogin() = runRequest(
        { api.pinLoginAsync(prefs.deviceIdentifier, prefs.pin) },
        { it?.toSession() },
        { setSession(it) }
    )

    /**
     * Only the request lambda is passed, so no mapping or storing step is supplied here.
     */
    override suspend fun passwordResetTokens(email: String) = runRequest({ api.passwordResetTokensAsync(email) })

    override suspend fun passwordReset(
        password: String,
        passwordConfirmation: String,
        passwordResetTokenId: String,
    ) = runRequest({ api.passwordResetAsync(password, passwordConfirmation, passwordResetTokenId) })

    override suspend fun passwordUpdate(
        oldPassword: String,
        password: String,
        passwordConfirmation: String,
    ) = runRequest({ api.passwordUpdateAsync(oldPassword, password, passwordConfirmation) })

    /**
     * Filled only by getFaq; observers see no value until that request has posted one.
     */
    private var _faqCategories: MutableLiveData<List<FaqCategory>> = MutableLiveData()
    override fun getFaqCategories(): LiveData<List<FaqCategory>> = _faqCategories
    override suspend fun getFaq() = runRequest(
        { api.getFaqAsync() },
        { it?.faqCategories.toFaqCategoryList() },
        { _faqCategories.postValue(it) }
    )

    /**
     * Set by getScreenoutNotification and cleared to null by readScreenoutNotification.
     */
    private val _screenoutNotification: MutableLiveData<ScreenoutNotification> = MutableLiveData()
    override val screenoutNotification: LiveData<ScreenoutNotification> = _screenoutNotification
    override suspend fun getScreenoutNotification() = runRequest(
        { api.getScreenoutNotification() },
        { it?.notification?.toScreenoutNotification() },
        { _screenoutNotification.postValue(it) }
    )

    override suspend fun sendFeedback(subject: String, message: String) =
        runRequest({ api.sendFeedbackAsync(subject, message) })

    /**
     * Shared by getProfile, updateProfile and enablePushNotifications, which all post into it.
     */
    private val _profile: MutableLiveData<Profile> = MutableLiveData()
    override val profile: LiveData<Profile> = _profile
    override suspend fun getProfile() = runRequest(
        { api.getUserProfileAsync() },
        { it.toProfile() },
        { _profile.postValue(it) }
    )

    override suspend fun updateProfile(updateProfileData: UpdateProfileData) = runRequest(
        { api.updateUserProfileAsync(updateProfileData) },
        { it.toProfile() },
        { _profile.postValue(it) }
    )

    private val _isProfileDelete: SingleLiveEvent<Boolean> = SingleLiveEvent()
    override fun isProfileDelete(): LiveData<Boolean> = _isProfileDelete
    /**
     * The post of true happens in the lambda passed as the mapper, so it does not depend on the
     * response body's content.
     */
    override suspend fun deleteProfile(reason: String, comment: String) = runRequest(
        { api.deleteUserProfileAsync(reason, comment) },
        { _isProfileDelete.postValue(true) }
    )

    /**
     * When the manager returns null, no request is made and the stored push token stays unchanged;
     * the token reaches Prefs only through the third lambda.
     */
    override suspend fun setPushToken() {
        val token = pushTokenManager.get()
        if (token != null) {
            runRequest(
                { api.setPushTokenAsync(token, BuildConfig.MOBILE_SERVICE_NAME) },
                { },
                { prefs.pushToken = token }
            )
        }
    }

    override suspend fun getPopupBanner() = runRequest(
        { api.getPopupBanner() },
        { it.toPopupBanner() }
    )

    private val _questionnaireProgress: MutableLiveData<QuestionnaireProgress> = MutableLiveData()
    override val questionnaireProgress: LiveData<QuestionnaireProgress> = _questionnaireProgress
    override suspend fun getQuestionnaireProgress() = runRequest(
        { api.getQuestionnaireProgressAsync() },
        { it?.questionnaireProgress.toQuestionnaireProgress() },
        { _questionnaireProgress.postValue(it) }
    )

    override suspend fun sendConfirmationEmail() = runRequest({ api.sendConfirmationEmailAsync() })

    private val _notifications: MutableLiveData<List<Notification>> = MutableLiveData()
    override val notifications: LiveData<List<Notification>> = _notifications
    /**
     * orEmpty makes observers receive an empty list instead of null when the mapped list is
     * missing.
     */
    override suspend fun getNotifications() = runRequest(
        { api.getNotificationsAsync() },
        { it?.notifications.toNotificationList() },
        { _notifications.postValue(it.orEmpty()) }
    )

    /**
     * The result is only returned; the notifications LiveData is not updated, so a list refresh
     * needs getNotifications again.
     */
    override suspend fun readNotification(notificationId: String) = runRequest(
        { api.readNotificationAsync(notificationId) },
        { it.toNotification() }
    )

    /**
     * Always drops the session, cookies, pin sign-in data and tokens; with clearAll true it also
     * resets both viewed flags, e.g. so onboarding shows again.
     */
    override fun clearUserData(clearAll: Boolean) {
        setSession(null)
        prefs.cookies = null
        prefs.deviceIdentifier = ""
        prefs.pin = ""
        prefs.pushToken = ""
        prefs.dadataToken = ""

        if (clearAll) {
            isMainViewed = false
            prefs.isOnboardingViewed = false
        }
    }

    /**
     * Posting null empties the screenout LiveData once the read request has been handed to
     * runRequest.
     */
    override suspend fun readScreenoutNotification(id: Int) {
        runRequest(
            { api.readScreenoutNotification(id) },
            { it },
            { _screenoutNotification.postValue(null) }
        )
    }

    private val _isExit = SingleLiveEvent<Boolean>()
    override fun isExit(): LiveData<Boolean> = _isExit
    /**
     * The device push token is deleted and the exit event posted after runRequest returns, in that
     * order.
     */
    override suspend fun logout() {
        runRequest({ api.deleteSessionAsync() }, { it?.toSession() }, { setSession(it) })
        pushTokenManager.delete()
        _isExit.postValue(true)
    }

    /**
     * Only informs the server; the local pair used by isPinEnabled is written separately by
     * savePinSingInData.
     */
    override suspend fun setPinCodeAsync(deviceIdentifier: String, pin: String) =
        runRequest({ api.setPinCodeAsync(deviceIdentifier, pin) })

    override suspend fun deletePinCodeAsync(deviceIdentifier: String) =
        runRequest({ api.deletePinCodeAsync(deviceIdentifier) })

    /**
     * Writing both values here is what makes isPinEnabled true and gives pinLogin its arguments.
     */
    override fun savePinSingInData(deviceIdentifier: String, pin: String) {
        prefs.deviceIdentifier = deviceIdentifier
        prefs.pin = pin
    }

    /**
     * The response is read as a session, and only its user is kept as the mapped value.
     */
    override suspend fun enablePushNotifications(enable: Boolean) = runRequest(
        { api.enablePushNotificationsAsync(enable) },
        { it?.toSession()?.user },
        { user ->
            // Updates the cached profile with the returned user, if a profile is loaded
            if (user != null) profile.value?.apply {
                // apply yields null when no profile is loaded, so also skips the post; otherwise
                // the same Profile instance is changed, then re-posted to notify observers.
                this.user = user
            }?.also { _profile.postValue(it) }
        }
    )
}
