/*
 * Covers the quiz of the day: answering it through the pager, opening a quiz that has no topics,
 * the fallback colour of statistics, and switching the results view by statistic type. Answers are
 * checked on the server through the quizzes/active endpoint. The no-topics test changes the
 * server's shared quiz data under the server's monitor and restores it in finally, so later tests
 * see the data unchanged.
 */
package ru.drararen

import android.content.Intent
import android.view.View
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import ru.drararen.common.Const
import com.google.gson.Gson
import com.google.gson.JsonArray
import ru.drararen.data.dto.QuizStatisticDto
import ru.drararen.data.dto.toQuizStatistic
import ru.drararen.presentation.dialogs.selection.SelectionDialog
import ru.drararen.presentation.screens.flip.FlipFragment
import ru.drararen.presentation.root.RootActivity
import ru.drararen.presentation.screens.main.MainFragment
import ru.drararen.presentation.screens.quiz.passing.PassingQuizFragment
import ru.drararen.presentation.screens.quiz.results.QuizResultsFragment

/** The quiz of the day: passing it and its results by statistic type. */
class QuizTest : AppTest() {

    @Test
    fun passQuizOfTheDayThenItsCardIsAnswered() {
        val email = newUser()
        // The app's channel at default importance delivers pushes, so no warning comes before the answers go.
        NotificationManagerCompat.from(RuntimeEnvironment.getApplication()).createNotificationChannel(
            NotificationChannelCompat.Builder(Const.NOTIFICATIONS_CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT).setName("Канал").build())
        signIn(email)
        val main = mainScreen()
        // The quiz card on main lists the topics before the quiz is started.
        waitForText("Завтрак  •  Дорога")
        click(main.requireView().findViewById(R.id.startQuizButton))
        val quiz = waitForScreen<PassingQuizFragment>()
        val pager = quiz.requireView().findViewById<ViewPager2>(R.id.questionViewPager)
        for ((index, topic) in listOf("Что вы обычно едите на завтрак?", "Как вы добираетесь до работы или учёбы?").withIndex()) {
            // The first pass waits for page 0 and the second for page 1, each showing its own
            // question text.
            waitFor(topic) { pager.currentItem == index && visibleTexts().contains(topic) }
            // The pager's first child is its internal RecyclerView, and the holder at the current
            // index is the page on screen. Child 1 of the answers list is the second answer.
            val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(index)!!.itemView
            click(page.findViewById<RecyclerView>(R.id.quizQuestionAnswersView).getChildAt(1))
            // A second tap before the page moves on answers the same page again.
            repeat(2) { page.findViewById<View>(R.id.nextButton).performClick() }
        }
        val flip = waitForScreen<FlipFragment>()
        waitForText("Ваш ответ принят!")
        click(flip.requireView().findViewById(R.id.actionButton))
        waitFor("the answered quiz card") { screen() is MainFragment && activity.findViewById<View>(R.id.quizModerateResultsButton)?.isShown == true }
        // The server holds one answer per question, 312 and 322, so the double taps added nothing.
        assertEquals(listOf(312, 322), json("GET", "quizzes/active", email)["answers"].asJsonArray.map { it.asInt })
    }

    @Test
    fun quizWithoutTopicsOpens() {
        val quiz = server.data.getAsJsonArray("quizzes")[0].asJsonObject
        // remove returns the topics array, which is kept so it can be put back; an empty array
        // takes its place.
        val topics = synchronized(server) { quiz.remove("quiz_topics").also { quiz.add("quiz_topics", JsonArray()) } }
        try {
            signIn(newUser())
            mainScreen()
            // A quiz with no questions shows as answered on main; its push still opens it.
            controller.newIntent(Intent(activity, RootActivity::class.java).putExtra("extra_push", "push")
                .putExtra("extra_action", "start_quiz").putExtra("extra_quiz_id", "3"))
            waitForScreen<PassingQuizFragment>()
        } finally {
            // Runs even if the test fails, so the quiz regains its topics for later tests.
            synchronized(server) { quiz.add("quiz_topics", topics) }
        }
    }

    @Test
    fun statisticWithoutColorTakesTheAccent() {
        // The statistic JSON has no color field, so the mapping must fall back to the accent
        // colour.
        val dto = Gson().fromJson("""{"topics":[{"answers":[{"statistics":[{"name":"Все","count":1}]}]}]}""", QuizStatisticDto::class.java)
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.colorAccent),
            dto.toQuizStatistic().topics[0].answers[0].statistics[0].color)
    }

    @Test
    fun quizResultsByStatisticType() {
        val email = newUser()
        // The quiz is answered before sign-in, so main shows the answered card with its results
        // button.
        answerQuiz(email)
        signIn(email)
        mainScreen()
        waitFor("the answered quiz card") { activity.findViewById<View>(R.id.quizModerateResultsButton)?.isShown == true }
        click(activity.findViewById(R.id.quizModerateResultsButton))
        val results = waitForScreen<QuizResultsFragment>()
        waitForText("Что вы обычно едите на завтрак?")
        waitForText("100 %")
        click(results.requireView().findViewById(R.id.quizResultsTypeView))
        // Picks the "По полу" row in the selection dialog opened by the type view.
        clickRow(textView("По полу", waitForDialog<SelectionDialog>().requireView()))
        waitForText("Мужской")
        assertEquals("По полу", results.requireView().findViewById<android.widget.TextView>(R.id.quizResultsTypeView).text.toString())
    }
}
