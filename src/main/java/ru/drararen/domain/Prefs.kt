/*
 * Exposes typed app settings backed by the default SharedPreferences, each property reading and
 * writing one key from the companion object. Simple values are stored directly as strings or
 * booleans. Cookies, the cached quiz and welcome images are turned into JSON text by the one
 * shared Gson instance and parsed back on every read. If a stored value is missing or cannot be
 * parsed, the read gives null, or an empty list for images, instead of failing.
 */
package ru.drararen.domain

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import okhttp3.Cookie
import ru.drararen.domain.model.Quiz
import ru.drararen.domain.model.WelcomeImage

class Prefs(context: Context) {

    /**
     * This is the app-wide default preferences file, so any other code using PreferenceManager
     * defaults sees the same keys.
     */
    private val sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val gson: Gson

    init {
        gson = Gson()
    }

    /**
     * A missing key reads as "", which Gson parses to null. Assigning null stores the text "null",
     * which also reads back as null. Any parsing exception gives null too.
     */
    var cookies: List<Cookie>?
        get() {
            try {
                val json = getString(PREF_COOKIE)
                // The anonymous TypeToken subclass keeps the generic List<Cookie> type at runtime,
                // so Gson knows what element type to build.
                val type = object : TypeToken<List<Cookie>>() {

                }.type
                return gson.fromJson(json, type)
            } catch (ex: Exception) {
                ex.printStackTrace()
                return null
            }
        }
        set(list) {
            val json = gson.toJson(list)
            setString(PREF_COOKIE, json)
        }

    var dadataToken: String
        get() = getString(PREF_DADATA_TOKEN)
        set(token) {
            // The prefix is added on write only. Setting "abc" reads back as "Token abc", and
            // assigning that read value again would store "Token Token abc".
            setString(PREF_DADATA_TOKEN, "Token $token")
        }

    /**
     * Reads true until false has been written.
     */
    var isFirstPayout: Boolean
        get() = sp.getBoolean(PREF_FIRST_PAYOUT, true)
        set(firstPayout) = setBoolean(PREF_FIRST_PAYOUT, firstPayout)

    // Stored as a string, so it is read back the same way
    var dateToShowRate: Long
        get() = getString(PREF_DATE_RATE).toLongOrNull() ?: 0
        set(date) = setString(PREF_DATE_RATE, date.toString())

    /**
     * Like pin and pushToken, this reads "" when the key was never written.
     */
    var deviceIdentifier: String
        get() = getString(PREF_DEVICE_IDENTIFIER)
        set(identifier) = setString(PREF_DEVICE_IDENTIFIER, identifier)

    var pin: String
        get() = getString(PREF_PIN)
        set(pin) = setString(PREF_PIN, pin)

    var pushToken: String
        get() = getString(PREF_PUSH_TOKEN)
        set(token) = setString(PREF_PUSH_TOKEN, token)

    var isOnboardingViewed: Boolean
        get() = sp.getBoolean(PREF_ONBOARDING_VIEWED, false)
        set(viewed) = setBoolean(PREF_ONBOARDING_VIEWED, viewed)

    /**
     * Only JsonParseException is caught here, so other exceptions from Gson reach the caller. An
     * empty or "null" stored value gives null.
     */
    var cachedQuiz: Quiz?
        get() {
            try {
                val json = getString(PREF_QUIZ)
                val type = object : TypeToken<Quiz>() {

                }.type
                return gson.fromJson(json, type)
            } catch (ex: JsonParseException) {
                ex.printStackTrace()
            }
            return null
        }
        set(quiz) {
            val json = gson.toJson(quiz)
            setString(PREF_QUIZ, json)
        }

    var welcomeImages: List<WelcomeImage>
        get() {
            try {
                val json = getString(PREF_WELCOME_IMAGES)
                val type = object : TypeToken<List<WelcomeImage>>() {

                }.type
                // When Gson returns null for "" or "null", the !! throws, and the catch below
                // turns that into an empty list, so this getter never returns null.
                return gson.fromJson<List<WelcomeImage>>(json, type)!!
            } catch (ex: Exception) {
                ex.printStackTrace()
                return emptyList()
            }
        }
        set(images) {
            val json = gson.toJson(images)
            setString(PREF_WELCOME_IMAGES, json)
        }

    private fun setBoolean(keyName: String, keyValue: Boolean) {
        // apply() updates the in-memory values at once and writes to disk in the background, so
        // reads right after a set see the new value.
        sp.edit().putBoolean(keyName, keyValue).apply()
    }

    private fun setString(keyName: String, keyValue: String) {
        sp.edit().putString(keyName, keyValue).apply()
    }

    private fun setInt(keyName: String, keyValue: Int) {
        sp.edit().putInt(keyName, keyValue).apply()
    }

    private fun getString(keyName: String): String {
        // A missing key reads as ""; the elvis also covers the nullable platform return.
        return sp.getString(keyName, "") ?: ""
    }

    /**
     * Renaming any of these strings makes data saved under the old key unreachable.
     */
    companion object {
        private const val PREF_ONBOARDING_VIEWED = "pref_onboarding_viewed"
        private const val PREF_DADATA_TOKEN = "pref_dadata_token"
        private const val PREF_FIRST_PAYOUT = "pref_first_payout"
        private const val PREF_DEVICE_IDENTIFIER = "pref_device_identifier"
        private const val PREF_DATE_RATE = "pref_date_rate"
        private const val PREF_COOKIE = "pref_cookie"
        private const val PREF_PIN = "pref_pin"
        /**
         * The stored key name differs from the constant name, so keep the string as it is to keep
         * existing tokens.
         */
        private const val PREF_PUSH_TOKEN = "pref_fcm_token"
        private const val PREF_QUIZ = "pref_quiz"
        private const val PREF_WELCOME_IMAGES = "prefs_welcome_images"
    }
}
