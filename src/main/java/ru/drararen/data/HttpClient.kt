/*
 * Builds Retrofit services that all share one lazily created OkHttpClient with basic logging,
 * 60-second timeouts and a cookie jar. createService makes a new Retrofit for the given base URL,
 * using Gson conversion that writes nulls and a coroutine adapter that returns calls as Deferred
 * values. The jar keeps the session in Prefs. It stores cookies only from password login, PIN
 * login and email confirmation responses. It sends them with every request except the two login
 * calls.
 */
package ru.drararen.data

import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.drararen.domain.Prefs

class HttpClient(
    private val prefs: Prefs,
) {

    /**
     * Ленивая инициализация экземпляра.
     */
    private val httpClient: OkHttpClient by lazy { createHttpClientInstance() }

    /**
     * The baseUrl default is BASE_URL, a getter that rereads the system property at each call.
     * Retrofit rejects any base URL that does not end with a slash.
     */
    fun <S> createService(serviceClass: Class<S>, baseUrl: String = BASE_URL): S {
        return createRetrofitInstance(httpClient, baseUrl).create(serviceClass)
    }

    private fun createHttpClientInstance(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
            .connectTimeout(MAX_CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(MAX_READ_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(MAX_WRITE_TIMEOUT, TimeUnit.SECONDS)
            .cookieJar(SessionCookieJar(prefs))
            .build()
    }

    private fun createRetrofitInstance(client: OkHttpClient, url: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addConverterFactory(createConverterFactory())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    /**
     * serializeNulls makes null fields in request bodies appear as JSON null instead of being left
     * out.
     */
    private fun createConverterFactory(): Converter.Factory {
        val gson = GsonBuilder()
            .serializeNulls()
            .create()
        return GsonConverterFactory.create(gson)
    }

    private class SessionCookieJar(
        private val prefs: Prefs,
    ) : CookieJar {

        /**
         * The stored list is replaced as a whole, and only for paths ending in password_login,
         * pin_login or confirm_email. Cookies set by any other response are dropped.
         */
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            if (url.encodedPath().endsWith("password_login") ||
                url.encodedPath().endsWith("pin_login") ||
                url.encodedPath().endsWith("confirm_email")
            ) {
                prefs.cookies = cookies
            }
        }

        /**
         * Requests to the two login paths carry no stored cookies. Every other request, whatever
         * its host, gets the saved list, or an empty one if nothing has been saved yet.
         */
        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            return if (
                !url.encodedPath().endsWith("password_login") &&
                !url.encodedPath().endsWith("pin_login") &&
                prefs.cookies != null
            ) {
                prefs.cookies!!
            } else {
                listOf()
            }
        }

    }

}

// базовый адрес сервера
internal val BASE_URL get() = System.getProperty("ru.drararen.api_url", "https://service.example/account/v1/")
// таймаут ожидания соединения
internal const val MAX_CONNECTION_TIMEOUT = 60L
// таймаут ожидания чтения ответа
internal const val MAX_READ_TIMEOUT = 60L
// таймаут ожидания записи запроса
internal const val MAX_WRITE_TIMEOUT = 60L
