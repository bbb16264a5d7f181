/*
 * Drives the FAQ tab as a fresh stub user: it expands a category to open a question's answer, and
 * it sends a question through the ask screen. Dialogs are found with helpers from MainTest.kt.
 */
package ru.drararen

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import ru.drararen.presentation.dialogs.FaqQuestionDialog
import ru.drararen.presentation.dialogs.selection.SelectionDialog
import ru.drararen.presentation.screens.faq.ask_question.AskQuestionFragment
import ru.drararen.presentation.screens.faq.main.FaqFragment

/** The FAQ tab and asking a question; from the start against the stub. */
class FaqTest : AppTest() {

    @Test
    fun faqShowsCategoriesAndTheirQuestions() {
        openTab(newUser(), R.id.nav_faq)
        waitForScreen<FaqFragment>()
        waitForText("Выплаты")
        // Tapping the category row expands it.
        clickRow(textView("Выплаты"))
        // New holders bound to the expanded category show its questions.
        val list = textView("Выплаты").parent.parent as RecyclerView
        // Setting the same adapter again makes the RecyclerView drop its holders and bind new
        // ones.
        list.adapter = list.adapter
        // Runs the pending layout, so the question rows exist before they are clicked.
        shadowOf(Looper.getMainLooper()).idle()
        click(textView("Как вывести деньги?"))
        val answer = waitForDialog<FaqQuestionDialog>().requireView().findViewById<TextView>(R.id.answerView)
        assertEquals("В кошельке выберите вывод на карту или на телефон. Минимальная сумма — 200 руб.", answer.text.toString())
    }

    @Test
    fun askQuestionSendsThemeAndMessage() {
        openTab(newUser(), R.id.nav_faq)
        click(waitForScreen<FaqFragment>().requireView().findViewById(R.id.askQuestionButton))
        click(waitForScreen<AskQuestionFragment>().requireView().findViewById(R.id.subjectView))
        waitForDialog<SelectionDialog>()
        // Turned with the list open: the list closes and the screen stays.
        controller.recreate()
        val ask = waitForScreen<AskQuestionFragment>()
        click(ask.requireView().findViewById(R.id.subjectView))
        // The dialog has its own window, so the row is searched under that window's decor view.
        clickRow(textView("Кошелёк и выплаты", waitForDialog<SelectionDialog>().dialog!!.window!!.decorView))
        type(ask.requireView().findViewById(R.id.messageView), "Когда придут деньги?")
        click(ask.requireView().findViewById(R.id.sendButton))
        waitForScreen<FaqFragment>()
        assertEquals("Вопрос отправлен. Мы ответим на вашу почту",
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.messageView).text.toString())
        // The stub's last feedback entry must hold the chosen subject and the typed message as its
        // second and third parts.
        assertEquals("Кошелёк и выплаты" to "Когда придут деньги?", server.feedbacks.last().let { it.second to it.third })
    }
}
