/*
 * Receives Firebase Cloud Messaging callbacks: a refreshed token starts a background repository
 * update, and each incoming message intent is unpacked into title, body and routing extras and
 * passed to sendNotification, which builds and posts the system notification.
 */
package ru.drararen.mobile_services

import com.google.firebase.messaging.FirebaseMessagingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.drararen.domain.repository.MainRepository
import android.content.Intent

class MessagingService : FirebaseMessagingService(), KoinComponent {
    private val mainRepository: MainRepository by inject()
    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // setPushToken runs on the IO dispatcher and is called with no argument, so the token
        // passed to this callback is not forwarded.
        MainScope().launch(Dispatchers.IO) {
            mainRepository.setPushToken()
        }
    }

    override fun handleIntent(intent: Intent) {
        val title = intent.extras?.getString("gcm.notification.title") ?: ""
        val body = intent.extras?.getString("gcm.notification.body") ?: ""
        val action = intent.extras?.getString("action")
        val quizId = intent.extras?.getString("quiz_id")
        val interviewId = intent.extras?.getString("interview_id")

        // Missing title or body keys default to empty strings above, so such messages produce no
        // notification at all.
        if (title.isNotEmpty() && body.isNotEmpty()) {
            sendNotification(
                title = title,
                body = body,
                action = action,
                quizId = quizId,
                interviewId = interviewId
            )
        }
    }
}
