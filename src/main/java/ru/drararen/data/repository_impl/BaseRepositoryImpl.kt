/*
 * Base class for repositories that run Retrofit calls returning a Deferred response and turn the
 * outcome into a Res result. runRequest awaits the call on the IO dispatcher and returns Success
 * with the mapped body, Unauthorized for HTTP 401, or Error with a message taken from the JSON
 * error body. A timeout gives a localized no-response message instead. Error text is chosen from
 * the error details by a fixed priority, falling back to the raw body with JSON punctuation
 * removed.
 */
package ru.drararen.data.repository_impl

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.SocketTimeoutException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response
import ru.drararen.R
import ru.drararen.common.Res
import ru.drararen.common.ResState
import ru.drararen.data.dto.ErrorStringDto
import kotlin.coroutines.CoroutineContext

abstract class BaseRepositoryImpl : CoroutineScope, KoinComponent {

    /**
     * SupervisorJob keeps one failed child coroutine in this scope from cancelling the others.
     */
    private var job: CompletableJob = SupervisorJob()
    private val gson = Gson()
    internal open val context: Context by inject()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    protected suspend fun <T> runRequest(
        apiCall: () -> Deferred<Response<T>>
    ): Res<Unit> {
        // Unit overload: the mapper ignores the body, so callers get only the outcome state.
        return runRequest(
            apiCall = apiCall,
            mapper = { }
        )
    }

    protected suspend fun <T, S> runRequest(
        apiCall: () -> Deferred<Response<T>>,
        mapper: (T?) -> S?,
        doOnSuccess: ((S?) -> Unit)? = null
    ): Res<S> {
        return withContext(Dispatchers.IO) {
            try {
                val request = apiCall()

                val response = request.await()

                if (response.isSuccessful) {
                    val result = mapper(response.body())
                    // doOnSuccess runs on the IO dispatcher before Success is returned, so callbacks
                    // must not touch UI state directly.
                    doOnSuccess?.invoke(result)

                    return@withContext Res<S>(state = ResState.Success, result)
                }
                // A 401 returns Unauthorized without reading the error body.
                if (!response.isSuccessful && response.code() == 401) {
                    return@withContext Res<S>(state = ResState.Unauthorized)
                }
                // A missing error body becomes an empty string, which Gson parses to null, leaving
                // the Error message empty.
                val errorJson = response.errorBody()?.string().orEmpty()

                return@withContext Res<S>(
                    state = ResState.Error(parseError(errorJson).orEmpty())
                )
            } catch (e: SocketTimeoutException) {

                // This catch must stay above the generic Exception catch, or timeouts would never
                // reach it.
                val noInternetResponse = context.getString(R.string.errors_no_server_response)

                return@withContext Res(state = ResState.Error(noInternetResponse))

            } catch (e: Exception) {

                // A null exception message becomes the text "null" through toString.
                return@withContext Res(state = ResState.Error(e.message.toString()))
            }
        }
    }

    private fun parseError(errorBody: String): String? {
        return try {
            val type = object : TypeToken<ErrorStringDto>() {}.type
            val stringError: ErrorStringDto? = gson.fromJson(errorBody, type)
            stringError?.error?.run {
                // Priority runs email, then reminder time, then amount, then message. For example,
                // email ["already taken"] gives "Already taken", and reminder ["x"] with message
                // "Invalid" gives "Invalid: x".
                when {
                    !details?.email.isNullOrEmpty() ->
                        capitalize(details?.email?.firstOrNull().orEmpty())
                    !details?.sendReservationReminderAt.isNullOrEmpty() ->
                        "${message.orEmpty()}: ${details?.sendReservationReminderAt?.firstOrNull().orEmpty()}"
                    !details?.amount.isNullOrEmpty() ->
                        details?.amount?.firstOrNull().orEmpty()
                    else -> {
                        message.orEmpty()
                    }
                }
            }
        } catch (e: Exception) {
            // Malformed JSON falls through to the punctuation-stripped raw body.
            e.printStackTrace()
            formatError(errorBody)
        }
    }

    /**
     * For example, {"error":["bad"]} becomes error:bad.
     */
    private fun formatError(errorBody: String): String {
        return errorBody
            .replace("{", "")
            .replace("}", "")
            .replace("[", "")
            .replace("]", "")
            .replace("\"", "")
    }

    private fun capitalize(text: String): String {
        // Only the first character is uppercased, so "abc" becomes "Abc", and empty text is
        // returned unchanged.
        return if (text.isNotEmpty()) text[0].uppercaseChar() + text.substring(1) else text
    }
}
