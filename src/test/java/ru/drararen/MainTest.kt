/*
 * Tests the main screen against the stub: the balance, interview cards, banners, notifications,
 * screenout notices, passing an interview in the WebView, calendar and reservation, the history
 * list and a deep link. Each test makes a new user through the API. Some tests change the stub's
 * state directly, holding the server's lock, before signing in through the UI. The top-level
 * helpers at the end are shared with other test classes. `json` logs in anew on every call, and
 * `playPage` acts as the browser on the interview page. `dialogs` and `waitForDialog` find shown
 * dialogs in nested fragment managers, and `textView`, `clickRow` and `clickHome` find and tap
 * views.
 */
package ru.drararen

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.drararen.presentation.dialogs.InterviewReservationDialog
import ru.drararen.presentation.dialogs.PopupBannerDialog
import ru.drararen.presentation.dialogs.ScreenoutNotificationDialog
import ru.drararen.presentation.dialogs.selection.BottomSelectionDialog
import ru.drararen.presentation.screens.flip.FlipFragment
import ru.drararen.presentation.screens.interview.history.HistoryFragment
import ru.drararen.presentation.screens.interview.passing.PassingInterviewFragment
import ru.drararen.presentation.screens.main.MainFragment
import ru.drararen.databinding.ItemNotificationBinding
import ru.drararen.domain.model.DisplayType
import ru.drararen.domain.model.Notification
import ru.drararen.presentation.screens.main.notifications.NotificationDetailsDialog
import ru.drararen.presentation.screens.main.notifications.NotificationHolder
import ru.drararen.presentation.screens.profile.main.ProfileFragment
import ru.drararen.presentation.screens.wallet.main.WalletFragment
import ru.drararen.stub.UserInterview
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.util.Calendar
import java.util.TimeZone

/** Main, passing an interview, reserving it, the history and the interview link. */
class MainTest : AppTest() {

    @Test
    fun mainShowsBalanceInterviewsQuizNotificationsAndBanner() {
        signIn(newUser())
        val main = waitForScreen<MainFragment>()
        waitForText("Опрос «Покупки в интернете»")
        val interviews = main.requireView().findViewById<RecyclerView>(R.id.availableInterviewsView)
        // The label ties 12 items to a second page of interviews having loaded.
        waitFor("the second page of interviews") { interviews.adapter!!.itemCount == 12 }
        assertTrue(visibleTexts().containsAll(listOf("Welcome-опрос", "Завтрак  •  Дорога", "Новые опросы")))
        // The action bar title of a brand-new user is expected to begin with 0.
        assertTrue(activity.supportActionBar!!.title.toString().startsWith("0"))
        val number = interviews.getChildAt(0).findViewById<TextView>(R.id.numberView)
        number.performClick()
        // Tapping the number copies it; the clipboard's first item must equal the shown text.
        assertEquals(number.text.toString(), activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        val banner = waitForDialog<PopupBannerDialog>()
        assertTrue(visibleTexts(banner.requireView()).contains("Новый опрос для вас"))
        // The banner's action leads to the profile screen.
        click(banner.requireView().findViewById(R.id.actionButton))
        waitForScreen<ProfileFragment>()
        // Setting the selected item fires the navigation listener as a tap would.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.nav_main
        // The home button of the main screen's toolbar leads to the wallet.
        clickHome(waitForScreen<MainFragment>())
        waitForScreen<WalletFragment>()
    }

    @Test
    fun notificationDetailsReadIt() {
        val email = newUser()
        signIn(email)
        mainScreen()
        waitForText("Новые опросы")
        clickRow(textView("Новые опросы"))
        val details = waitForDialog<NotificationDetailsDialog>()
        assertTrue(visibleTexts(details.requireView()).contains("На этой неделе появились новые опросы о путешествиях."))
        // Polls the stub until notification 1 is no longer listed, the sign that the app reported
        // it read.
        waitFor("the notification read") { json("GET", "notifications", email)["notifications"].asJsonArray.none { it.asJsonObject["id"].asInt == 1 } }
    }

    @Test
    fun notificationWithoutTypeShowsNoLabel() {
        // Holder built alone from the application context, with no activity or list around it.
        val holder = NotificationHolder(ItemNotificationBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication())))
        val news = Notification(1, DisplayType.NEWS, "Новые опросы", "Текст", "", false, null, null)
        holder.bindView(news, false, null)
        // The same holder is bound first with a NEWS type and then with no type, so the label
        // shown by the first bind must be hidden by the second.
        holder.bindView(news.copy(displayType = null), false, null)
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.labelView).visibility)
    }

    @Test
    fun screenoutNoticeOpensWallet() {
        val email = newUser()
        val id = interviewIds(email).first()
        // The interview is started through the API, and its page is played through the "screenout"
        // link, so the stub holds a screenout before the app starts.
        playPage(json("POST", "user_interviews/$id/start", email)["external_interview_url"].asString, "screenout")
        signIn(email)
        mainScreen()
        val notice = waitForDialog<ScreenoutNotificationDialog>()
        assertTrue(visibleTexts(notice.requireView()).any { it.startsWith("Вы не подошли под условия опроса «Покупки в интернете», но") })
        click(notice.requireView().findViewById(R.id.detailsButton))
        waitForScreen<WalletFragment>()
        // The stub's notification field turns JSON null once the app has marked the notice read.
        waitFor("the notice read") { json("GET", "screenout_notifications", email)["notification"].isJsonNull }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.nav_main
        waitForScreen<MainFragment>()
        waitForText("Новые опросы")
        // Back on main, the notice must not open again; dialogs also looks at child fragment
        // managers.
        assertTrue(dialogs(activity.supportFragmentManager).none { it is ScreenoutNotificationDialog })
    }

    @Test
    fun passInterviewShowsEarnedThenWallet() {
        val email = newUser()
        // Today's quiz is answered through the stub before sign-in.
        answerQuiz(email)
        signIn(email)
        val main = mainScreen()
        waitForText("Опрос «Покупки в интернете»")
        click(main.requireView().findViewById<RecyclerView>(R.id.availableInterviewsView).getChildAt(0).findViewById(R.id.startInterviewButton))
        // Plays the interview page and hands its finish address to the fragment's WebViewClient.
        finishInWebView(waitForScreen<PassingInterviewFragment>())
        val flip = waitForScreen<FlipFragment>()
        waitForText("Вы заработали 150")
        click(flip.requireView().findViewById(R.id.actionButton))
        waitForScreen<WalletFragment>()
        waitForText("150")
    }

    @Test
    fun passWelcomeInterviewShowsEarnedThenWallet() {
        val email = newUser()
        answerQuiz(email)
        signIn(email)
        val main = mainScreen()
        waitForText("Welcome-опрос")
        click(main.requireView().findViewById(R.id.startWelcomeInterviewButton))
        finishInWebView(waitForScreen<PassingInterviewFragment>())
        val flip = waitForScreen<FlipFragment>()
        waitForText("Вы заработали 50")
        click(flip.requireView().findViewById(R.id.actionButton))
        waitForScreen<WalletFragment>()
        waitForText("50")
    }

    @Test
    fun addInterviewToCalendarOrReserveIt() {
        signIn(newUser())
        val main = mainScreen()
        waitForText("Опрос «Покупки в интернете»")
        val card = main.requireView().findViewById<RecyclerView>(R.id.availableInterviewsView).getChildAt(0)
        click(card.findViewById(R.id.passLaterButton))
        clickRow(textView("Добавить в календарь", waitForDialog<BottomSelectionDialog>().requireView()))
        // The intent the app started, as recorded by the shadow application: a calendar insert
        // carrying the interview's name as the title.
        val event = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, event.action)
        assertEquals("Покупки в интернете", event.getStringExtra(CalendarContract.Events.TITLE))

        click(card.findViewById(R.id.passLaterButton))
        clickRow(textView("Забронировать время", waitForDialog<BottomSelectionDialog>().requireView()))
        val reservation = waitForDialog<InterviewReservationDialog>().requireView()
        click(reservation.findViewById(R.id.dateView))
        // Two days ahead in the default time zone.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 2) }
        val date = waitForDialog<DatePickerDialog>()
        // Selects the day as a tap in the picker would; OK then confirms it.
        date.onDayOfMonthSelected(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        click(date.requireView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok))
        click(reservation.findViewById(R.id.timeView))
        // OK is pressed without choosing a time, and the field must then show 00:00.
        click(waitForDialog<TimePickerDialog>().requireView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok))
        assertEquals("00:00", reservation.findViewById<TextView>(R.id.timeView).text.toString())
        click(reservation.findViewById(R.id.readyButton))
        waitForText("Забронирован до")
    }

    @Test
    fun reservationOnTheDeadlineDayEndsAtTheDeadline() {
        // The default zone is JVM-wide, so it is saved here and restored in finally for later
        // tests.
        val zone = TimeZone.getDefault()
        // Noon here, so a deadline three hours on falls on the same day.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - Instant.now().atZone(ZoneOffset.UTC).hour)))
        try {
            val email = newUser()
            val id = interviewIds(email).first()
            // The stub's handler threads read this list, so it is changed under the server's lock.
            synchronized(server) {
                val i = server.userInterviews.indexOfFirst { it.id == id }
                val ui = server.userInterviews[i]
                // Backdating creation by reservation_hours minus 3 puts the deadline 3 hours from
                // now; with reservation_hours 24, creation is 21 hours ago and the deadline is
                // about 15:xx local.
                val created = Instant.now().plus(Duration.ofHours(3 - ui.iv["reservation_hours"].asLong))
                server.userInterviews[i] = UserInterview(ui.id, ui.userId, ui.iv, created)
            }
            signIn(email)
            val main = mainScreen()
            waitForText("Опрос «Покупки в интернете»")
            click(main.requireView().findViewById<RecyclerView>(R.id.availableInterviewsView).getChildAt(0).findViewById(R.id.passLaterButton))
            clickRow(textView("Забронировать время", waitForDialog<BottomSelectionDialog>().requireView()))
            val reservation = waitForDialog<InterviewReservationDialog>().requireView()
            click(reservation.findViewById(R.id.timeView))
            // Before a date is picked, 16:00 must already be past the deadline; the picker is
            // dismissed and the outcome checked.
            assertTrue(waitForDialog<TimePickerDialog>().apply { dismiss() }.isOutOfRange(Timepoint(16, 0)))
            click(reservation.findViewById(R.id.dateView))
            val today = Calendar.getInstance()
            val date = waitForDialog<DatePickerDialog>()
            // Picking today explicitly must keep 16:00 out of range.
            date.onDayOfMonthSelected(today[Calendar.YEAR], today[Calendar.MONTH], today[Calendar.DAY_OF_MONTH])
            click(date.requireView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok))
            click(reservation.findViewById(R.id.timeView))
            assertTrue(waitForDialog<TimePickerDialog>().isOutOfRange(Timepoint(16, 0)))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun dialogsOfMainCloseWhenTheActivityIsRecreated() {
        signIn(newUser())
        waitForDialog<PopupBannerDialog>()
        // Recreated with the banner open; the card text shows main is back before the next step.
        controller.recreate()
        waitForText("Опрос «Покупки в интернете»")
        // Looked up again on every call, because each recreate replaces the views.
        fun card() = activity.findViewById<RecyclerView>(R.id.availableInterviewsView).getChildAt(0)
        click(card().findViewById(R.id.passLaterButton))
        clickRow(textView("Забронировать время", waitForDialog<BottomSelectionDialog>().requireView()))
        waitForDialog<InterviewReservationDialog>()
        controller.recreate()
        waitForText("Опрос «Покупки в интернете»")
        click(card().findViewById(R.id.passLaterButton))
        waitForDialog<BottomSelectionDialog>()
        controller.recreate()
        waitForText("Опрос «Покупки в интернете»")
        assertTrue(dialogs(activity.supportFragmentManager).isEmpty())
    }

    @Test
    fun historyShowsWelcomeFirstAndYearHeaders() {
        val email = newUser()
        synchronized(server) {
            val user = server.users.values.first { it.email == email }
            // Marks the user's first interview completed on a fixed 2023 date, so the history has
            // a dated entry.
            server.userInterviews.first { it.userId == user.id }.apply { state = "completed"; completedAt = Instant.parse("2023-06-01T10:00:00.000Z") }
        }
        signIn(email)
        mainScreen()
        // The menu item exists only once the toolbar menu is inflated, so it is polled for.
        waitFor("the history menu item") { activity.findViewById<View>(R.id.menu_item_history) != null }
        click(activity.findViewById(R.id.menu_item_history))
        val list = waitForScreen<HistoryFragment>().requireView().findViewById<RecyclerView>(R.id.interviewsView)
        // 13 rows show that both pages of the history have loaded.
        waitFor("both pages of the history") { list.adapter!!.itemCount == 13 }
        val rows = (0 until 3).map { list.getChildAt(it) }
        assertEquals("Welcome-опрос", rows[0].findViewById<TextView>(R.id.nameView).text.toString())
        // The welcome row has no header; the second row opens the 2023 group, and the third shares
        // its year.
        assertEquals(listOf(false, true, false), rows.map { it.findViewById<View>(R.id.yearView).visibility == View.VISIBLE })
        assertEquals("2023", rows[1].findViewById<TextView>(R.id.yearView).text.toString())
        // A holder reused for the first row drops the header it showed.
        @Suppress("UNCHECKED_CAST")
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(list.getChildViewHolder(rows[1]), 0)
        assertEquals(View.GONE, rows[1].findViewById<View>(R.id.yearView).visibility)
    }

    @Test
    fun interviewLinkOpensThatInterviewAfterSignIn() {
        val email = newUser()
        val id = interviewIds(email)[1]
        // A deep link to the second available interview; after sign-in the app must open that
        // interview.
        signIn(email, Intent(Intent.ACTION_VIEW, Uri.parse("https://survey-app.example/interviews/$id")))
        val passing = waitForScreen<PassingInterviewFragment>()
        assertEquals("Жизнь в городе", passing.interview?.name)
    }
}

// ---- helpers of the issue-7 tests (MainTest, QuizTest, PushTest) ----

private val web = OkHttpClient()

/** A call to the stub with a session of [email] (test setup and checks, as another client would). */
fun json(method: String, path: String, email: String, body: String? = null): JsonObject {
    // Every call logs in anew and uses the new session's cookie.
    val login = AppTest.api("POST", "sessions/password_login", form = mapOf("email" to email, "password" to AppTest.PASSWORD))
    val cookie = login.header("Set-Cookie")!!.substringBefore(";").also { login.close() }
    // use closes the response; parsing fails if the body is not a JSON object.
    return AppTest.api(method, path, cookie, json = body).use { JsonParser.parseString(it.body()!!.string()).asJsonObject }
}

/**
 * Ids in the order the stub lists the available interviews.
 */
fun interviewIds(email: String) = json("GET", "user_interviews/available", email)["user_interviews"].asJsonArray.map { it.asJsonObject["id"].asInt }

/** Answers today's quiz (the first option of each topic) through the stub's API. */
fun answerQuiz(email: String) =
    json("POST", "quizzes", email, """{"answers":[{"id":31,"answer_option_id":311},{"id":32,"answer_option_id":321}]}""")

/** Plays the interview page's part: loads [pageUrl], follows its link [linkId]; returns that finish address. */
fun playPage(pageUrl: String, linkId: String = "complete"): String {
    val page = web.newCall(Request.Builder().url(pageUrl).build()).execute().use { it.body()!!.string() }
    // Expects the id attribute directly before href in the anchor; the !! fails if no such link is
    // on the page.
    val finish = Regex("id=\"$linkId\" href=\"([^\"]+)\"").find(page)!!.groupValues[1]
    // Requesting the finish address lets the stub record the outcome; it must answer 200.
    web.newCall(Request.Builder().url(finish).build()).execute().use { assertEquals(200, it.code()) }
    return finish
}

/** The web page of [screen] is finished: its finish address goes to the screen's WebViewClient. */
fun finishInWebView(screen: PassingInterviewFragment) {
    val webView = screen.requireView().findViewById<WebView>(R.id.webView)
    // The shadow WebView reports the last URL the fragment loaded, which is the interview page.
    val finish = playPage(shadowOf(webView).lastLoadedUrl)
    // Calls the client as the WebView would when the page navigates to the finish address.
    webView.webViewClient.shouldOverrideUrlLoading(webView, finish)
}

/** Main after sign-in, with its popup banner (shown once a session) closed as the user would close it. */
fun AppTest.mainScreen(): MainFragment {
    val main = waitForScreen<MainFragment>()
    // cancel() closes the dialog as a back press would, not by removing the fragment directly.
    waitForDialog<PopupBannerDialog>().dialog!!.cancel()
    // Waits until the current fragment is MainFragment again.
    waitFor("the banner closed") { screen() is MainFragment }
    return main
}

/**
 * Recursive over child fragment managers; only dialog fragments whose Dialog is showing are kept.
 */
fun dialogs(fm: FragmentManager): List<DialogFragment> = fm.fragments.flatMap { f: Fragment ->
    (if (f is DialogFragment && f.dialog?.isShowing == true) listOf(f) else emptyList()) + dialogs(f.childFragmentManager)
}

inline fun <reified D : DialogFragment> AppTest.waitForDialog(): D {
    waitFor(D::class.java.simpleName) { dialogs(activity.supportFragmentManager).any { it is D } }
    // If several of that type are shown, the last one found is returned.
    return dialogs(activity.supportFragmentManager).filterIsInstance<D>().last()
}

fun AppTest.textView(text: String, root: View = activity.window.decorView): TextView =
    allViews(root).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }

/**
 * Pre-order list of root and all its descendants.
 */
fun allViews(root: View): List<View> =
    listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { allViews(root.getChildAt(it)) } else emptyList()

/** Clicks the list row that holds [view]. */
fun AppTest.clickRow(view: View) {
    var row = view
    // Climbs until the parent is a RecyclerView; a view with no RecyclerView ancestor fails here.
    while (row.parent !is RecyclerView) row = row.parent as View
    click(row)
}

/** Clicks the toolbar's home (navigation) button of [screen]. */
fun AppTest.clickHome(screen: Fragment) {
    // The first Toolbar in the screen, and the first ImageButton in it, is taken as the navigation
    // button.
    val toolbar = allViews(screen.requireView()).filterIsInstance<Toolbar>().first()
    click(allViews(toolbar).filterIsInstance<ImageButton>().first())
}
