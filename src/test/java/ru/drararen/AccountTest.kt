/*
 * Drives the running app end to end under Robolectric. Each test seeds users and preferences,
 * launches the activity, types, clicks and taps through views and dialogs, and waits on the main
 * looper for screens, texts or dialogs. It then checks the screen reached and what the server
 * recorded, such as mails, links, confirmation and push tokens. The helpers here wrap view lookup,
 * typing and string resources. They also add dialog matching and dismissal, deep links delivered
 * to the running activity, and taps sent through real touch dispatch.
 */
package ru.drararen

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import ru.drararen.presentation.dialogs.ProgressDialog
import ru.drararen.presentation.screens.auth.create_pin.CreatePinFragment
import ru.drararen.presentation.screens.auth.pin_sing_in.PinSignInFragment
import ru.drararen.presentation.screens.auth.reset_password.ResetPasswordFragment
import ru.drararen.presentation.screens.auth.restore_password.RestorePasswordFragment
import ru.drararen.presentation.screens.auth.sign_in.SignInFragment
import ru.drararen.presentation.screens.auth.sign_up.SignUpFragment
import ru.drararen.presentation.screens.auth.sign_up_complete.SignUpCompleteFragment
import ru.drararen.presentation.screens.complete_registration.additional_data.AdditionalDataFragment
import ru.drararen.presentation.screens.faq.main.FaqFragment
import ru.drararen.presentation.screens.flip.reset_password.ResetPasswordFlipFragment
import ru.drararen.presentation.screens.flip.restore_password.RestorePasswordFlipFragment
import ru.drararen.presentation.screens.flip.to_additional_data.FlipToAdditionalDataFragment
import ru.drararen.presentation.screens.main.MainFragment
import ru.drararen.presentation.screens.onboarding.OnboardingFragment
import ru.drararen.presentation.screens.profile.main.ProfileFragment
import ru.drararen.presentation.screens.wallet.main.WalletFragment
import ru.drararen.stub.userByEmail

/** The account from the start: tabs and the offline overlay, onboarding, sign-up, sign-in, passwords, e-mail confirmation. */
class AccountTest : AppTest() {

    fun view(id: Int): View = activity.findViewById(id)
    fun type(id: Int, text: String) = type(activity.findViewById<TextView>(id), text)
    fun string(id: Int, vararg args: Any): String = activity.getString(id, *args)

    /**
     * Matches by substring over all dialog texts, so part of a server message is enough.
     */
    fun waitForDialog(text: String) = waitFor("dialog \"$text\"") { dialogTexts().any { it.contains(text) } }

    fun dismissDialog() {
        // Only the most recently shown dialog is dismissed. Idling the main looper lets its
        // dismissal callbacks run before the test goes on.
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A link of the manifest's filter, handed to the running app as Android hands it (singleTask: onNewIntent). */
    fun openLink(link: String) {
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        // Idling runs the intent's handling, so the next wait starts from the updated screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A finger's tap at the middle of [view], through the window's touch dispatch. */
    fun tap(view: View) {
        // These are the window coordinates of the view's top-left corner. Adding half the size
        // aims at the centre, so a 100×40 view at (20, 300) is tapped at (70, 320).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            val event = MotionEvent.obtain(0, 0, it, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            // Dispatching from the root runs hit-testing through the whole hierarchy, so only a
            // view actually under that point receives the touch.
            view.rootView.dispatchTouchEvent(event)
            // Each obtained event goes back to the pool once dispatched.
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun signInWith(email: String, password: String) {
        waitForScreen<SignInFragment>()
        type(R.id.emailView, email)
        type(R.id.passwordView, password)
        // The result is not awaited here. Callers wait for the next screen or dialog.
        click(view(R.id.signInButton))
    }

    @Test
    fun bottomTabsOpenTheirScreensAndOfflineOverlayRetries() {
        signIn(newUser())
        mainScreen()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        click(tabs.findViewById(R.id.nav_wallet))
        waitForScreen<WalletFragment>()
        click(tabs.findViewById(R.id.nav_faq))
        waitForScreen<FaqFragment>()
        click(tabs.findViewById(R.id.nav_profile))
        waitForScreen<ProfileFragment>()
        click(tabs.findViewById(R.id.nav_main))
        waitForScreen<MainFragment>()

        val connectivity = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        val online = activity.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // Replaces the active network with a disconnected Wi-Fi one. The legacy connectivity
        // broadcast then tells the app the connection is gone.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        activity.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        // While the overlay is shown, the bottom tabs are hidden.
        waitFor("the no-internet overlay") { view(R.id.noInternetView).isShown && !tabs.isShown }
        // The original network is restored before closing, so the retry finds a connection and the
        // overlay stays hidden.
        connectivity.setActiveNetworkInfo(online)
        click(view(R.id.closeButton))
        assertFalse(view(R.id.noInternetView).isShown)
        assertTrue(tabs.isShown)
    }

    @Test
    fun onboardingLeadsToSignInAndIsNotShownAgain() {
        launch()
        waitForScreen<OnboardingFragment>()
        waitForText(string(R.string.layout_onboarding_first_title))
        click(view(R.id.startButton))
        waitForScreen<SignInFragment>()
        // The second launch opens sign-in directly, so the viewed onboarding must be remembered
        // outside the destroyed activity.
        controller.pause().stop().destroy()
        launch()
        waitForScreen<SignInFragment>()
    }

    @Test
    fun signUpThenPinSkippedThenMailSentPage() {
        // Registered first, so its address triggers the server's duplicate-email error later.
        val taken = newUser()
        prefs.isOnboardingViewed = true
        launch()
        waitForScreen<SignInFragment>()
        click(view(R.id.signUpButton))
        waitForScreen<SignUpFragment>()
        type(R.id.nameView, "Анна")
        type(R.id.surnameView, "Смирнова")
        type(R.id.emailView, taken)
        type(R.id.passwordView, PASSWORD)
        type(R.id.passwordConfirmationView, PASSWORD)

        click(view(R.id.countryView))
        waitForDialog(string(R.string.bottom_message_dialog_select_country))
        // Choosing another country only brings up the Russia-only notice, and sign-up continues
        // after it is dismissed.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.otherView))
        waitForDialog(string(R.string.bottom_message_dialog_available_in_russia))
        dismissDialog()

        val agreement = view(R.id.agreementView) as TextView
        (agreement.text as Spanned).getSpans(0, agreement.text.length, ClickableSpan::class.java).first().onClick(agreement)
        assertEquals("https://app.example/terms", shadowOf(activity).nextStartedActivity.dataString)
        click(view(R.id.agreementCheckBox))

        click(view(R.id.signUpButton))
        waitForDialog("с таким email уже зарегистрирован")
        dismissDialog()
        val email = newEmail()
        type(R.id.emailView, email)
        click(view(R.id.signUpButton))
        waitForScreen<CreatePinFragment>()
        // Uses tap rather than click, so the skip button is reached through real touch dispatch.
        tap(view(R.id.skipButton))
        waitForScreen<SignUpCompleteFragment>()
        waitForText(email)
        // By now the confirmation mail has gone to the new address.
        assertTrue(server.lastLink(email)!!.contains("/email_confirmations/"))
        click(view(R.id.wrongMailView))
        waitForScreen<SignUpFragment>()
    }

    @Test
    fun signInWrongPasswordShowsServerMessageThenSignsInAndSendsPushToken() {
        val email = newUser()
        prefs.isOnboardingViewed = true
        launch()
        signInWith(email, "wrong123")
        waitForDialog("Неверный email или пароль")
        dismissDialog()
        type(R.id.passwordView, PASSWORD)
        // Turned while the answer is awaited: the old screen's progress goes with it.
        synchronized(server) {
            click(view(R.id.signInButton))
            controller.recreate()
        }
        waitForScreen<CreatePinFragment>()
        // Checks every dialog shown so far, including those of the destroyed activity, for a
        // progress dialog still showing.
        assertTrue(ShadowDialog.getShownDialogs().none { it is ProgressDialog && it.isShowing })
        // The token is stored after sign-in completes, so it is awaited and then compared with
        // what the server holds for the user.
        waitFor("the push token") { prefs.pushToken.isNotEmpty() }
        assertEquals(prefs.pushToken, server.userByEmail(email)!!.pushToken)
        click(view(R.id.menu_item_skip))
        mainScreen()
    }

    @Test
    fun signInWithRegistrationIncompleteLeadsToCompletingIt() {
        // A user whose registration is incomplete lands on the flip page, not on main.
        signIn(newUser(confirmed = true, completed = false))
        waitForScreen<FlipToAdditionalDataFragment>()
    }

    @Test
    fun forgottenPasswordMailsLinkThenFlipPageThenSignIn() {
        val email = newUser()
        prefs.isOnboardingViewed = true
        launch()
        waitForScreen<SignInFragment>()
        click(view(R.id.forgotPasswordView))
        waitForScreen<ResetPasswordFragment>()
        type(R.id.emailView, email)
        click(view(R.id.sendButton))
        waitForScreen<ResetPasswordFlipFragment>()
        assertTrue(server.lastLink(email)!!.contains("/reset_password/"))
        click(view(R.id.actionButton))
        waitForScreen<SignInFragment>()
    }

    @Test
    fun resetLinkSetsNewPasswordThenSignIn() {
        val email = newUser()
        // The reset mail is requested through the API directly, so the app only receives the link.
        api("POST", "password_reset_tokens", form = mapOf("email" to email)).close()
        prefs.isOnboardingViewed = true
        launch()
        waitForScreen<SignInFragment>()
        openLink(server.lastLink(email)!!)
        waitForScreen<RestorePasswordFragment>()
        // "abcdef" has six letters and no digit. The expected marks are the first two checked and
        // the third not.
        type(R.id.passwordView, "abcdef")
        val checked = listOf(R.id.conditionOneImageView, R.id.conditionTwoImageView, R.id.conditionThreeImageView)
            .map { shadowOf((view(it) as android.widget.ImageView).drawable).createdFromResId == R.drawable.ic_check_oval }
        assertEquals(listOf(true, true, false), checked)
        type(R.id.passwordView, "newpass1")
        // Because the two fields differ, restore shows the mismatch alert instead of navigating.
        type(R.id.passwordConfirmationView, "newpass2")
        click(view(R.id.restoreButton))
        waitForDialog(string(R.string.sign_up_password_mismatch))
        dismissDialog()
        type(R.id.passwordConfirmationView, "newpass1")
        click(view(R.id.restoreButton))
        waitForScreen<RestorePasswordFlipFragment>()
        click(view(R.id.actionButton))
        signInWith(email, "newpass1")
        waitForScreen<CreatePinFragment>()
    }

    @Test
    fun resetLinkOpensNewPasswordFromPinSignInAndAfterSignInFromMain() {
        val email = newUser()
        api("POST", "password_reset_tokens", form = mapOf("email" to email)).close()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(server.lastLink(email)))
        prefs.isOnboardingViewed = true
        // A stored device id and PIN make launch open PIN sign-in.
        prefs.deviceIdentifier = "device"
        prefs.pin = "1234"
        launch()
        waitForScreen<PinSignInFragment>()
        // A link arriving while PIN sign-in is shown opens the new-password screen at once.
        controller.newIntent(link)
        waitForScreen<RestorePasswordFragment>()
        controller.pause().stop().destroy()
        // With the PIN cleared, the next launch goes to e-mail sign-in.
        prefs.pin = ""

        // Started by the link: it waits for main, after sign-in.
        launch(link)
        signInWith(email, PASSWORD)
        waitForScreen<CreatePinFragment>()
        click(view(R.id.menu_item_skip))
        // After PIN creation is skipped, the link held since launch opens the new-password screen.
        waitForScreen<RestorePasswordFragment>()
    }

    @Test
    fun confirmationLinkLeadsToCompletingRegistration() {
        val email = newUser(confirmed = false, completed = false)
        signIn(email)
        waitForScreen<FlipToAdditionalDataFragment>()
        click(view(R.id.actionButton))
        waitForScreen<AdditionalDataFragment>()
        // The confirmation link, opened while on additional data, returns to the flip page and
        // marks the e-mail confirmed on the server.
        openLink(server.lastLink(email)!!)
        waitForScreen<FlipToAdditionalDataFragment>()
        assertTrue(server.userByEmail(email)!!.emailConfirmed)
    }

    @Test
    fun mainResendsConfirmationMail() {
        val email = newUser(confirmed = false, completed = true)
        signIn(email)
        mainScreen()
        waitForText(string(R.string.main_no_confirmation_email))
        click(view(R.id.infoActionView))
        waitForDialog(string(R.string.main_email_resend))
        // Two mails have gone to this address in all, the second from the resend.
        assertEquals(2, server.mails.count { it.to == email })
    }
}
