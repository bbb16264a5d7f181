/*
 * Declares account and app-wide data access: registration, login by password or PIN, password
 * reset and update, email confirmation, profile read, update and delete, FAQ, notifications,
 * address and city lookup, and push settings. Suspend methods return results wrapped in Res.
 * Profile, questionnaire progress, screenout notification, notifications and FAQ categories are
 * also exposed as LiveData for observers. Plain synchronous getters and setters cover locally kept
 * state such as the PIN, the viewed flags and the push token.
 */
package ru.drararen.domain.repository

import androidx.lifecycle.LiveData
import okhttp3.Cookie
import ru.drararen.common.Res
import ru.drararen.domain.model.AdditionalData
import ru.drararen.domain.model.City
import ru.drararen.domain.model.DadataToken
import ru.drararen.domain.model.FaqCategory
import ru.drararen.domain.model.Locality
import ru.drararen.domain.model.Notification
import ru.drararen.domain.model.PopupBanner
import ru.drararen.domain.model.Profile
import ru.drararen.domain.model.QuestionnaireProgress
import ru.drararen.domain.model.ScreenoutNotification
import ru.drararen.domain.model.Session
import ru.drararen.domain.model.Suggestion
import ru.drararen.domain.model.UpdateProfileData
import ru.drararen.domain.model.User

interface MainRepository {
	/**
	 * Takes the password and its confirmation separately, plus an explicit terms-of-service
	 * agreement flag.
	 */
	suspend fun registerUser(
		name: String,
		surname: String,
		email: String,
		password: String,
		passwordConfirmation: String,
		countryCode: String,
		tosAgreement: Boolean
	): Res<User>

	/**
	 * The reset needs a token id in addition to the new password pair; passwordResetTokens takes
	 * only an email.
	 */
	suspend fun passwordReset(
		password: String,
		passwordConfirmation: String,
		passwordResetTokenId: String
	): Res<Unit>

	suspend fun passwordResetTokens(email: String): Res<Unit?>
	/**
	 * The profile in the result is nullable, unlike getProfile, so callers must handle an absent
	 * profile.
	 */
	suspend fun updateProfile(updateProfileData: UpdateProfileData): Res<Profile?>
	suspend fun getProfile(): Res<Profile>
	suspend fun deleteProfile(reason: String, comment: String): Res<Unit>

	suspend fun getPopupBanner(): Res<PopupBanner>
	/**
	 * setPinCodeAsync and deletePinCodeAsync are both keyed by a device identifier, and
	 * savePinSingInData stores that identifier together with the pin.
	 */
	suspend fun setPinCodeAsync(deviceIdentifier: String, pin: String): Res<Unit>
	suspend fun deletePinCodeAsync(deviceIdentifier: String): Res<Unit>
	suspend fun pinLogin():Res<Session>
	suspend fun passwordUpdate(
		oldPassword: String,
		password: String,
		passwordConfirmation: String
	): Res<Unit>

	suspend fun confirmEmail(token: String): Res<Session>

	suspend fun getFaq(): Res<List<FaqCategory>>

	suspend fun logout()
	suspend fun login(email: String, password: String): Res<Session>

	suspend fun completeUserRegistration(additionalData:AdditionalData): Res<Session>
	suspend fun getQuestionnaireProgress(): Res<QuestionnaireProgress>
	suspend fun getScreenoutNotification(): Res<ScreenoutNotification>

	suspend fun sendConfirmationEmail(): Res<Unit>
	suspend fun sendFeedback(subject: String, message: String): Res<Unit>
	suspend fun getAddressSuggestion(query: String): Res<List<Suggestion>>
	suspend fun getDadataToken(): Res<DadataToken>
	/**
	 * Paged like the other list calls, with a name filter applied to the search.
	 */
	suspend fun searchCities(
		page: Int,
		limit: Int,
		name: String
	): Res<List<City>>

	suspend fun addRuralLocalities(regionCode: String, name: String): Res<Locality>
	/**
	 * Both cookies and the session are nullable, so callers must check for their absence before
	 * use.
	 */
	fun getCookies(): List<Cookie>?
	fun getSession(): Session?
	val notifications: LiveData<List<Notification>>
	suspend fun getNotifications(): Res<List<Notification>>
	suspend fun readScreenoutNotification(id: Int)
	suspend fun readNotification(notificationId: String):Res<Notification>
	/**
	 * The returned user is nullable, so a successful result may still carry no user.
	 */
	suspend fun enablePushNotifications(enable: Boolean): Res<User?>
	suspend fun setPushToken()

	fun savePinSingInData(deviceIdentifier: String, pin: String)

	fun getPin(): String
	fun isPinEnabled(): Boolean

	val profile: LiveData<Profile>
	val questionnaireProgress: LiveData<QuestionnaireProgress>
	val screenoutNotification: LiveData<ScreenoutNotification>

	fun setMainViewed(flag: Boolean)
	fun isMainViewed(): Boolean

	fun setOnboardingViewed(flag: Boolean)
	fun isOnboardingViewed(): Boolean

	fun getFaqCategories(): LiveData<List<FaqCategory>>
	fun isExit(): LiveData<Boolean>

	fun isRegistrationCompleted(): Boolean
	fun isProfileDelete(): LiveData<Boolean>
	fun getPushToken(): String
	/**
	 * Calls without an argument use clearAll = false. Kotlin does not let an override declare its
	 * own default, so this false applies to every implementation.
	 */
	fun clearUserData(clearAll: Boolean = false)

	fun isSessionAvailable():Boolean

}
