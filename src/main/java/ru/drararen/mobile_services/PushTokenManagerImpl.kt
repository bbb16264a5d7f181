/*
 * Adapts FirebaseMessaging token calls into suspend functions run on the IO dispatcher and keeps
 * Prefs.pushToken in step: get stores a fetched token there and delete clears it.
 */
package ru.drararen.mobile_services

import android.content.Context
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import ru.drararen.common.Const
import ru.drararen.domain.Prefs
import ru.drararen.utils.ext.resumeIfActive

class PushTokenManagerImpl(
    context: Context,
    private val prefs: Prefs
) : PushTokenManager {

    private var messaging: FirebaseMessaging? = null

    init {
        Log.d(Const.MOBILE_SERVICES, "PushTokenImpl: FirebaseMessaging")
        messaging = FirebaseMessaging.getInstance()
    }

    /**
     * Suspends until the token task settles; success saves the token to prefs (empty string when
     * the result is null) and returns it, and failure or cancellation returns null. A failed task
     * fires both the complete and the failure listener, hence resumeIfActive on every path.
     */
    override suspend fun get(): String? = withContext(Dispatchers.IO) {
        suspendCancellableCoroutine {
            // Задание на получение токена пуша из FCM
            messaging?.token?.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    prefs.pushToken = task.result ?: ""
                    Log.d(Const.MOBILE_SERVICES, "PushToken received")
                    it.resumeIfActive(task.result)
                } else {
                    it.resumeIfActive(null)
                }
            }?.addOnFailureListener { _ ->
                it.resumeIfActive(null)
            }?.addOnCanceledListener {
                it.resumeIfActive(null)
            }
        }
    }

    /**
     * Returns true once deleteToken has been invoked and the stored token cleared without
     * throwing; any exception resumes with false instead.
     */
    override suspend fun delete(): Boolean = withContext(Dispatchers.IO) {
        suspendCancellableCoroutine {
            var error: Throwable? = null
            runCatching {
                messaging?.deleteToken()
                prefs.pushToken = ""
                it.resumeIfActive(true)
            }.onFailure { error = it }
            if (error != null)
                it.resumeIfActive(false)
        }

    }

}
