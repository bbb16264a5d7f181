package ru.drararen

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.drararen.presentation.dialogs.selection.SelectionDialog
import ru.drararen.presentation.screens.flip.FlipFragment
import ru.drararen.presentation.screens.main.MainFragment
import ru.drararen.presentation.screens.quiz.passing.PassingQuizFragment
import ru.drararen.presentation.screens.quiz.results.QuizResultsFragment

/** The quiz of the day: passing it (job 15) and its results by statistic type (16). */
class QuizTest : AppTest() {

    @Test
    fun passQuizOfTheDayThenItsCardIsAnswered() {
        val email = newUser()
        signIn(email)
        val main = mainScreen()
        waitForText("Завтрак  •  Дорога")
        click(main.requireView().findViewById(R.id.startQuizButton))
        val quiz = waitForScreen<PassingQuizFragment>()
        val pager = quiz.requireView().findViewById<ViewPager2>(R.id.questionViewPager)
        for ((index, topic) in listOf("Что вы обычно едите на завтрак?", "Как вы добираетесь до работы или учёбы?").withIndex()) {
            waitFor(topic) { pager.currentItem == index && visibleTexts().contains(topic) }
            val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(index)!!.itemView
            click(page.findViewById<RecyclerView>(R.id.quizQuestionAnswersView).getChildAt(1))
            click(page.findViewById(R.id.nextButton))
        }
        val flip = waitForScreen<FlipFragment>()
        waitForText("Ваш ответ принят!")
        click(flip.requireView().findViewById(R.id.actionButton))
        waitFor("the answered quiz card") { screen() is MainFragment && activity.findViewById<View>(R.id.quizModerateResultsButton)?.isShown == true }
        assertEquals(listOf(312, 322), json("GET", "quizzes/active", email)["answers"].asJsonArray.map { it.asInt })
    }

    @Test
    fun quizResultsByStatisticType() {
        val email = newUser()
        answerQuiz(email)
        signIn(email)
        mainScreen()
        waitFor("the answered quiz card") { activity.findViewById<View>(R.id.quizModerateResultsButton)?.isShown == true }
        click(activity.findViewById(R.id.quizModerateResultsButton))
        val results = waitForScreen<QuizResultsFragment>()
        waitForText("Что вы обычно едите на завтрак?")
        waitForText("100 %")
        click(results.requireView().findViewById(R.id.quizResultsTypeView))
        clickRow(textView("По полу", waitForDialog<SelectionDialog>().requireView()))
        waitForText("Мужской")
        assertEquals("По полу", results.requireView().findViewById<android.widget.TextView>(R.id.quizResultsTypeView).text.toString())
    }
}
