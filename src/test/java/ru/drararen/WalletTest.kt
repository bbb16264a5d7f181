/*
 * Drives the wallet against the test server. user() creates a user who has passed some interviews,
 * so rewards are credited, and who has answered the quiz of the day. openWallet then signs in and
 * waits until the card list has arrived. Card tests emulate the bank page: addCardPage reads the
 * success address from the URL the WebView loaded, optionally tells the server a card was added,
 * and then passes that address to the screen's WebViewClient. swipeUp sends raw touch events
 * through the window to trigger loading of the next history page.
 */
package ru.drararen

import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import ru.drararen.presentation.dialogs.FullScreenMessageDialog
import ru.drararen.presentation.screens.flip.FlipFragment
import ru.drararen.presentation.screens.wallet.card.add_card.AddCardFragment
import ru.drararen.presentation.screens.wallet.card.payout.CardPayoutFragment
import ru.drararen.presentation.screens.wallet.card.select.SelectCardFragment
import ru.drararen.presentation.screens.wallet.donate.DonateFragment
import ru.drararen.presentation.screens.wallet.main.WalletFragment
import ru.drararen.presentation.screens.wallet.payout_history.PayoutHistoryFragment
import ru.drararen.presentation.screens.wallet.phone.PhonePayoutFragment

/** From the start: [email] signs in, main's banner is closed, then the bottom tab [tab] is tapped. */
fun AppTest.openTab(email: String, tab: Int) {
    // Main must be on screen before the bottom tab can be tapped.
    signIn(email)
    mainScreen()
    click(activity.findViewById(tab))
}

/** The wallet, card and phone payouts, the donation; from the start against the stub. */
class WalletTest : AppTest() {

    /**
     * The response is closed right away; only the server's side effect matters.
     */
    private fun get(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().close()

    /**
     * A new user with the first [interviews] interviews passed in their pages (their rewards credited), and the quiz of
     * the day answered, so that result pages lead back to the wallet.
     */
    private fun user(interviews: Int): String = newUser().also { email ->
        json("GET", "user_interviews/available?limit=20", email)["user_interviews"].asJsonArray.take(interviews).forEach {
            // Each start call returns the interview's external page, and playing that page is what
            // credits the reward.
            playPage(json("POST", "user_interviews/${it.asJsonObject["id"]}/start", email)["external_interview_url"].asString)
        }
        // With the quiz answered, result pages lead back to the wallet.
        answerQuiz(email)
    }

    /** The card page's success callback on the server: a card is added to the user [userId]. */
    private fun cardAdded(userId: Any) = get("${server.base}/external/v1/yookassa/add_card?user_id=$userId&identificationStatus=success")

    /**
     * The id is a JsonElement; cardAdded takes Any and puts its string form into the URL.
     */
    private fun userId(email: String) = json("GET", "user_profile", email)["user_profile"].asJsonObject["user"].asJsonObject["id"]

    private fun openWallet(email: String): WalletFragment {
        openTab(email, R.id.nav_wallet)
        // The card button has no click listener until the card list arrives, so tapping it earlier
        // would do nothing.
        return waitForScreen<WalletFragment>().also { wallet ->
            // The card button gets its target once the card list has come.
            waitFor("the card list") { wallet.requireView().findViewById<View>(R.id.toCardView).hasOnClickListeners() }
        }
    }

    private fun <V : View> view(id: Int): V = screen()!!.requireView().findViewById(id)
    private fun text(id: Int) = view<TextView>(id).text.toString()

    /**
     * On the add-card screen: the card page is opened; it succeeds ([added]: the bank's callback reached the server),
     * then goes to the app's success address, which the screen's WebViewClient sees.
     */
    private fun addCardPage(added: Boolean = true) {
        waitForScreen<AddCardFragment>()
        val webView = view<WebView>(R.id.webView)
        click(view(R.id.addButton))
        // The card page's URL carries the app's success address in url_success; !! fails if it is
        // missing.
        val success = Uri.parse(shadowOf(webView).lastLoadedUrl).getQueryParameter("url_success")!!
        // The user id is everything after "user_id=" in the success address. The server's callback
        // is skipped when added is false.
        if (added) cardAdded(success.substringAfter("user_id="))
        // Calling the client directly stands for the page redirecting to the success address.
        webView.webViewClient.shouldOverrideUrlLoading(webView, "$success&identificationStatus=success")
    }

    /** A finger dragging up over [view], as the window hands it on. */
    private fun swipeUp(view: View) {
        // The drag starts at the centre of the view's visible area on screen.
        val shown = Rect().also { view.getGlobalVisibleRect(it) }
        val (x, y) = shown.exactCenterX() to shown.exactCenterY()
        val t = SystemClock.uptimeMillis()
        val root = activity.window.decorView
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        (1..10).forEach { root.dispatchTouchEvent(MotionEvent.obtain(t, t + it * 10, MotionEvent.ACTION_MOVE, x, y - it * 30, 0)) }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y - 300, 0))
        // Idling the main looper 100 ms lets the scroll and any load it triggers run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * The tab index is also the pager's page position; each page holds its own payout list.
     */
    private fun historyList(tab: Int) = (view<ViewPager2>(R.id.payoutsPager).getChildAt(0) as RecyclerView)
        .findViewHolderForAdapterPosition(tab)!!.itemView.findViewById<RecyclerView>(R.id.payoutList)

    @Test
    fun walletShowsBalanceAndPagedHistory() {
        val email = user(interviews = 12)
        // Eleven one-ruble donations make the donated total 11.
        repeat(11) { json("POST", "payouts/charity?amount=1", email) }
        openWallet(email)
        waitFor("the balance") { text(R.id.currentBalanceView) == "2\u00A0249\u00A0руб." }
        assertEquals(listOf("Доступно для вывода", "0\u00A0руб.", "11\u00A0руб."), listOf(R.id.currentBalanceInfoView, R.id.paidOutView, R.id.donatedView).map(::text))

        shadowOf(activity).clickMenuItem(R.id.menu_item_payout_history)
        waitForScreen<PayoutHistoryFragment>()
        // Twelve interview entries arrive 10 to a page, so the swipe brings the count from 10 to
        // 12.
        waitFor("the first page of entries") { historyList(0).adapter!!.itemCount == 10 }
        swipeUp(historyList(0))
        waitFor("the second page of entries") { historyList(0).adapter!!.itemCount == 12 }
        view<TabLayout>(R.id.payoutsTabs).getTabAt(1)!!.select()
        // The payouts tab holds the 11 donations: 10 on the first page, 11 after the swipe.
        waitFor("the first page of payouts") { historyList(1).adapter!!.itemCount == 10 }
        swipeUp(historyList(1))
        waitFor("the second page of payouts") { historyList(1).adapter!!.itemCount == 11 }
    }

    @Test
    fun cardPayoutAddsAndChoosesCardThenPaysOut() {
        val email = user(interviews = 2)
        openWallet(email)
        click(view(R.id.toCardView))
        addCardPage()
        waitForScreen<CardPayoutFragment>()
        // The first card added shows its masked number and is selected.
        waitFor("the new card") { text(R.id.selectCardView) == "220000******0004" }
        click(view(R.id.selectCardView))
        waitForScreen<SelectCardFragment>()
        click(view(R.id.addCardView))
        addCardPage()
        waitForScreen<CardPayoutFragment>()
        click(view(R.id.selectCardView))
        waitForScreen<SelectCardFragment>()
        // Chooses the second card from the list.
        clickRow(textView("411111******1111"))
        waitForScreen<CardPayoutFragment>()
        waitFor("the chosen card") { text(R.id.selectCardView) == "411111******1111" }

        type(view(R.id.amountView), "300")
        // For 300 the fee shown is 30, so the button offers 300 - 30 = 270.
        waitFor("the fee") { text(R.id.feeView) == "Комиссия 30\u00A0руб." && view<View>(R.id.feeView).isShown }
        assertEquals("Вывести 270\u00A0руб.", text(R.id.payoutButton))
        click(view(R.id.payoutButton))
        waitForScreen<FlipFragment>()
        assertTrue(visibleTexts().containsAll(listOf("Поздравляем!", "270\u00A0руб.")))
        // The rating request after the first payout: without the Play Store it shows nothing; then the wallet.
        click(view(R.id.actionButton))
        waitForScreen<WalletFragment>()
        // After paying out 300 the balance shows 100, so it was 400 before. The first-payout flag
        // is cleared.
        waitFor("the new balance") { text(R.id.currentBalanceView) == "100\u00A0руб." && text(R.id.paidOutView) == "300\u00A0руб." }
        assertFalse(prefs.isFirstPayout)
    }

    @Test
    fun cardPayoutAmountUnderMinimumOrOverBalanceShowsItsMessage() {
        val email = user(interviews = 2)
        // With a card already on the server, the card button goes straight to the payout screen.
        cardAdded(userId(email))
        openWallet(email)
        click(view(R.id.toCardView))
        waitForScreen<CardPayoutFragment>()
        type(view(R.id.amountView), "150")
        // 150 is under the 200 minimum, so the error shows and the button stays disabled.
        waitFor("the minimum") { view<View>(R.id.amountErrorView).isShown }
        assertEquals("Минимальная сумма — 200\u00A0руб", text(R.id.amountErrorView))
        assertFalse(view<View>(R.id.payoutButton).isEnabled)

        // 1000 passes the on-screen check; the server refuses it and a full-screen message
        // appears.
        type(view(R.id.amountView), "1000")
        waitFor("the button") { view<View>(R.id.payoutButton).isEnabled }
        click(view(R.id.payoutButton))
        textView("Сумма вывода меньше минимальной или больше той, что есть на счёте", waitForDialog<FullScreenMessageDialog>().dialog!!.window!!.decorView)
    }

    @Test
    fun cardPageSuccessWithoutNewCardShowsWentWrong() {
        val email = user(interviews = 0)
        // A card exists but the page's success brings no new one, so the app reports an error.
        cardAdded(userId(email))
        openWallet(email)
        click(view(R.id.toCardView))
        waitForScreen<CardPayoutFragment>()
        click(view(R.id.selectCardView))
        waitForScreen<SelectCardFragment>()
        click(view(R.id.addCardView))
        addCardPage(added = false)
        waitForScreen<FlipFragment>()
        waitForText("Что-то пошло не так")
    }

    @Test
    fun phonePayoutSuggestsEarlierNumberThenPaysOut() {
        val email = user(interviews = 3)
        // %2B is an encoded '+'; this earlier payout makes the number a suggestion.
        json("POST", "payouts/phone?phone=%2B79161234567&amount=200", email)
        openWallet(email)
        click(view(R.id.toPhoneView))
        waitForScreen<PhonePayoutFragment>()
        // The digits are retyped on each poll until the suggestion appears.
        waitFor("the suggestion") { type(view(R.id.phoneView), "916"); visibleTexts().contains("+79161234567") }
        clickRow(textView("+79161234567"))
        type(view(R.id.amountView), "250")
        // The operator fee of 10 on 250 leaves 240, which the congratulation shows.
        waitFor("the fee") { text(R.id.feeView) == "Комиссия оператора 10\u00A0руб." && view<View>(R.id.feeView).isShown }
        click(view(R.id.payoutButton))
        waitForScreen<FlipFragment>()
        assertTrue(visibleTexts().containsAll(listOf("Поздравляем!", "240\u00A0руб.")))
    }

    @Test
    fun donateShowsFoundationThenGivesAmount() {
        val email = user(interviews = 1)
        openWallet(email)
        click(view(R.id.toDonateView))
        waitForScreen<DonateFragment>()
        waitForText("Фонд «Доброе дело»")
        // The foundation's picture has loaded once the image has a drawable.
        waitFor("the picture") { view<ImageView>(R.id.imageView).drawable != null }
        type(view(R.id.amountView), "50")
        click(view(R.id.sendButton))
        waitForScreen<FlipFragment>()
        waitForText("Спасибо за поддержку!")
        click(view(R.id.actionButton))
        waitForScreen<WalletFragment>()
        waitFor("the donation") { text(R.id.donatedView) == "50\u00A0руб." }
    }
}
