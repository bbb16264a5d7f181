/*
 * Checks push handling from message to screen. push starts MessagingService with a message intent
 * shaped like Firebase's, finds the posted notification by its title, checks its channel and that
 * the channel sound can be read, and returns the Intent behind the notification's tap. Each test
 * then hands that Intent to the running activity through controller.newIntent and waits for the
 * screen it should route to.
 */
package ru.drararen

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.drararen.common.Const
import ru.drararen.mobile_services.MessagingService
import ru.drararen.presentation.screens.interview.passing.PassingInterviewFragment
import ru.drararen.presentation.screens.main.MainFragment
import ru.drararen.presentation.screens.quiz.passing.PassingQuizFragment
import ru.drararen.presentation.screens.quiz.results.QuizResultsFragment

/** Pushes: a message shows a notification on the app's channel; its tap routes through main. */
class PushTest : AppTest() {

    /** A message reaches MessagingService as Firebase would start it; returns the intent of its notification's tap. */
    private fun push(title: String, vararg data: Pair<String, String>): Intent {
        val app = RuntimeEnvironment.getApplication()
        // Posting notifications needs this runtime permission on recent Android versions; without
        // it, single() below would find nothing.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val message = Intent(app, MessagingService::class.java)
            .putExtra("gcm.notification.title", title).putExtra("gcm.notification.body", "Откройте приложение")
        data.forEach { (key, value) -> message.putExtra(key, value) }
        // create followed by startCommand runs the service's handling of the message intent.
        Robolectric.buildService(MessagingService::class.java, message).create().startCommand(0, 1)
        val manager = app.getSystemService(NotificationManager::class.java)
        // single fails if no notification, or more than one, has this title.
        val notification = shadowOf(manager).allNotifications.single { it.extras.getString(Notification.EXTRA_TITLE) == title }
        assertEquals(Const.NOTIFICATIONS_CHANNEL_ID, notification.channelId)
        val sound = manager.getNotificationChannel(notification.channelId).sound
        // The channel's sound URI must open to content with at least one byte; read() returns -1
        // for an empty stream.
        assertTrue(app.contentResolver.openInputStream(sound)!!.use { it.read() } >= 0)
        // savedIntent is the Intent wrapped in the tap's PendingIntent.
        return shadowOf(notification.contentIntent).savedIntent
    }

    @Test
    fun quizPushOpensTheQuiz() {
        signIn(newUser())
        mainScreen()
        controller.newIntent(push("Вопрос дня", "action" to "start_quiz", "quiz_id" to "3"))
        waitForScreen<PassingQuizFragment>()
        waitForText("Что вы обычно едите на завтрак?")
    }

    @Test
    fun resultsPushOpensTheQuizAskedFor() {
        signIn(newUser())
        mainScreen()
        controller.newIntent(push("Итоги вопроса дня", "action" to "open_quiz", "quiz_id" to "1"))
        waitForScreen<QuizResultsFragment>()
        waitForText("Сколько книг вы прочитали за последний месяц?")
    }

    @Test
    fun olderPushKeepsItsOwnQuiz() {
        signIn(newUser())
        mainScreen()
        // Both notifications stay posted. The older one's tap must still carry quiz 3 after the
        // newer one has asked for quiz 1.
        push("Вопрос дня", "action" to "start_quiz", "quiz_id" to "3")
        push("Итоги вопроса дня", "action" to "open_quiz", "quiz_id" to "1")
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val older = shadowOf(manager).allNotifications.first { it.extras.getString(Notification.EXTRA_TITLE) == "Вопрос дня" }
        controller.newIntent(shadowOf(older.contentIntent).savedIntent)
        waitForScreen<PassingQuizFragment>()
    }

    @Test
    fun interviewPushOpensTheInterview() {
        val email = newUser()
        // The user's third interview; its name is checked once the interview screen opens.
        val id = interviewIds(email)[2]
        signIn(email)
        mainScreen()
        controller.newIntent(push("Новый опрос", "interview_id" to "$id"))
        assertEquals("Цены и зарплаты", waitForScreen<PassingInterviewFragment>().interview?.name)
    }
}
