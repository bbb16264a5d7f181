/*
 * Exercises the profile area end to end: signing in, reaching the profile tab through main's
 * questionnaire banner, then working in questionnaire blocks, personal data, settings, password
 * change and deletion. Each test creates its user on the test server, drives the screens through
 * the shared helpers, and checks the result in the server's user records or through direct API
 * calls. openProfile and openSettings must run first, because they do the sign-in and navigation
 * that every test starts from. Dialog checks read whatever AlertDialogs are showing at that
 * moment.
 */
package ru.drararen

import android.content.DialogInterface
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import ru.drararen.presentation.dialogs.PopupBannerDialog
import ru.drararen.presentation.screens.auth.sign_in.SignInFragment
import ru.drararen.presentation.screens.complete_registration.additional_data.AdditionalDataFragment
import ru.drararen.presentation.screens.flip.to_delete_profile.FlipToDeleteProfileFragment
import ru.drararen.presentation.screens.flip.to_sign_in.FlipToSignInFragment
import ru.drararen.presentation.screens.main.MainFragment
import ru.drararen.presentation.screens.profile.change_password.ChangePasswordFragment
import ru.drararen.presentation.screens.profile.delete_profile.DeleteProfileFragment
import ru.drararen.presentation.screens.profile.main.ProfileFragment
import ru.drararen.presentation.screens.profile.questionnaire_block.QuestionnaireBlockFragment
import ru.drararen.presentation.screens.profile.settings.SettingsFragment

/** Profile, questionnaire blocks, personal data, settings, password change, profile deletion. */
class ProfileTest : AppTest() {

    /** Signs in; the questionnaire banner that main shows once a session opens the profile tab. */
    private fun openProfile(email: String): ProfileFragment {
        signIn(email)
        val main = waitForScreen<MainFragment>()
        // Main shows the banner as a dialog fragment in its parent fragment manager. Tapping the
        // banner's action button is what leads to the profile tab, whose fragment is returned.
        waitFor("questionnaire banner") { main.parentFragmentManager.fragments.any { it is PopupBannerDialog } }
        val banner = main.parentFragmentManager.fragments.first { it is PopupBannerDialog } as PopupBannerDialog
        click(banner.requireDialog().findViewById(R.id.actionButton))
        return waitForScreen()
    }

    /**
     * The response is closed by use after the session cookie's name=value part is read.
     */
    private fun loginCookie(email: String) = api("POST", "sessions/password_login", form = mapOf("email" to email, "password" to PASSWORD))
        .use { it.header("Set-Cookie")!!.substringBefore(";") }

    private fun openSettings(email: String): SettingsFragment {
        openProfile(email)
        click(activity.findViewById(R.id.menu_item_settings))
        return waitForScreen()
    }

    /**
     * Takes the most recently shown dialog that is still showing; the cast fails if that dialog is
     * not an AlertDialog.
     */
    private fun pressDialogButton(which: Int) {
        (ShadowDialog.getShownDialogs().last { it.isShowing } as AlertDialog).getButton(which).performClick()
    }

    /**
     * Throws if no user on the server has this email.
     */
    private fun user(email: String) = server.users.values.first { it.email == email }

    @Test
    fun questionnaireBlockOpensItsPageWithTheSession() {
        val email = newUser()
        // Records 60 percent on the about_me block before the app signs in. The ../.. climbs from
        // the API path to the panel path, the same form as the household call below.
        api("POST", "../../panel/questionnaire_blocks/about_me/progress?percent=60", loginCookie(email)).close()
        openProfile(email)
        waitForText("20 %")
        clickText("Обо мне")
        val block = waitForScreen<QuestionnaireBlockFragment>()
        // The web view's cookie store must hold the app's session cookie for the panel's address,
        // or the embedded page would load without the session.
        assertTrue(CookieManager.getInstance().getCookie("https://panel.example/embedded_view").contains(sessionCookie()))
        val webView = block.requireView().findViewById<WebView>(R.id.webView)
        // Hands a hand-built request straight to the screen's WebViewClient, as the WebView does
        // for each resource it loads. Only the client's reaction matters; the returned response is
        // not used.
        fun page(url: String) = webView.webViewClient.shouldInterceptRequest(webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "POST"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        val progress = "${server.base}/panel/questionnaire_blocks/household/progress?percent=100"
        // The server records 100 percent for household first, so the intercepted progress URL that
        // follows already reflects that state.
        api("POST", "../..${progress.removePrefix(server.base)}", sessionCookie()).close()
        page(progress)
        waitFor("block title") { block.toolbar.title == "Хозяйство" }
        // A request for the available-interviews list is what makes the screen return to main.
        page("${server.apiUrl}user_interviews/available?page=1&limit=10")
        waitForScreen<MainFragment>()
        click(activity.findViewById(R.id.nav_profile))
        // The profile total now includes the progress from both blocks.
        waitForText("53 %")
    }

    @Test
    fun personalDataEditSavesRuralLocality() {
        val email = newUser()
        openProfile(email)
        clickText(activity.getString(R.string.additional_data_personal_data))
        val data = waitForScreen<AdditionalDataFragment>().requireView()
        // The birthday taken from the server appearing in its field marks the profile as loaded.
        waitFor("profile shown") { data.findViewById<TextView>(R.id.birthdayView).text.toString() == "01.02.1990" }
        // Switches how the city is entered. The suggestion chosen here is a rural locality, so the
        // server stores a ruralId and leaves cityId null.
        click(data.findViewById(R.id.cityInputModeView))
        type(data.findViewById(R.id.cityView), "Раевск")
        waitFor("locality suggestion") { visibleTexts().contains("Респ Башкортостан, Раевский") }
        clickText("Респ Башкортостан, Раевский")
        val save = data.findViewById<View>(R.id.actionButton)
        waitFor("save enabled") { save.isEnabled }
        click(save)
        waitForScreen<ProfileFragment>()
        val locality = server.localities[user(email).ruralId]!!
        assertEquals("Раевский" to null, locality.name to user(email).cityId)
    }

    @Test
    fun settingsSwitchPushesAndSignOut() {
        val email = newUser()
        val settings = openSettings(email).requireView()
        val switch = settings.findViewById<CompoundButton>(R.id.enableNotificationsSwitch)
        // Notifications start enabled. Each tap on the row toggles both the server's pushEnabled
        // and the switch.
        waitFor("switch on") { switch.isChecked }
        click(settings.findViewById(R.id.enableNotificationsView))
        waitFor("pushes off") { !user(email).pushEnabled && !switch.isChecked }
        click(settings.findViewById(R.id.enableNotificationsView))
        waitFor("pushes on") { user(email).pushEnabled && switch.isChecked }
        val cookie = sessionCookie()
        // These are set before exit so that clearing them on sign-out can be checked.
        prefs.deviceIdentifier = "device" // a PIN as creating one leaves it
        prefs.pin = "1234"
        click(settings.findViewById(R.id.exitView))
        waitForScreen<SignInFragment>()
        // Sign-out leaves cookies null and the PIN, device identifier and push token empty.
        assertEquals(listOf(null, "", "", ""), listOf(prefs.cookies, prefs.pin, prefs.deviceIdentifier, prefs.pushToken))
        // The cookie saved before sign-out now gets 401, so the session also ended on the server.
        assertEquals(401, api("GET", "user_profile", cookie).code())
    }

    @Test
    fun changePassword() {
        val email = newUser()
        click(openSettings(email).requireView().findViewById(R.id.changePasswordView))
        val screen = waitForScreen<ChangePasswordFragment>().requireView()
        val apply = screen.findViewById<View>(R.id.applyButton)
        type(screen.findViewById(R.id.oldPasswordView), "wrong12")
        type(screen.findViewById(R.id.newPasswordView), "newpass34")
        type(screen.findViewById(R.id.newPasswordConfirmationView), "newpass35")
        click(apply)
        // The confirmation mismatch is reported from a string resource. Only once the confirmation
        // matches does the server's wrong-old-password message appear.
        waitFor("mismatch") { dialogTexts().contains(activity.getString(R.string.sign_up_password_mismatch)) }
        type(screen.findViewById(R.id.newPasswordConfirmationView), "newpass34")
        click(apply)
        waitFor("wrong old password") { dialogTexts().contains("Неверный текущий пароль") }
        type(screen.findViewById(R.id.oldPasswordView), PASSWORD)
        click(apply)
        waitForScreen<SettingsFragment>()
        assertEquals(200, api("POST", "sessions/password_login", form = mapOf("email" to email, "password" to "newpass34")).code())
    }

    @Test
    fun deleteProfileWithMoneyLeft() {
        val email = newUser()
        // A plain GET on this server endpoint for the user's id leaves money on the account, and
        // the deletion warning quotes that amount.
        java.net.URL("${server.base}/external/welcome/${user(email).id}/interview_completed").readText()
        click(openSettings(email).requireView().findViewById(R.id.deleteProfileView))
        click(waitForScreen<FlipToDeleteProfileFragment>().requireView().findViewById(R.id.actionButton))
        val screen = waitForScreen<DeleteProfileFragment>().requireView()
        val delete = screen.findViewById<View>(R.id.deleteButton)
        // The security reason starts selected, and it is enough to enable delete.
        assertTrue(screen.findViewById<CompoundButton>(R.id.securityReasonButton).isChecked)
        waitFor("delete enabled") { delete.isEnabled }
        click(screen.findViewById(R.id.otherReasonButton))
        // The other reason disables delete and shows the comment field until it has text.
        waitFor("comment required") { !delete.isEnabled && screen.findViewById<View>(R.id.commentView).isShown }
        type(screen.findViewById(R.id.commentView), "Мало опросов")
        waitFor("delete enabled") { delete.isEnabled }
        click(delete)
        waitFor("balance warning") { dialogTexts().any { it.contains("50\u00A0руб. При удалении") && it.contains("фонд") } }
        pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        click(waitForScreen<FlipToSignInFragment>().requireView().findViewById(R.id.actionButton))
        waitForScreen<SignInFragment>()
        assertTrue(user(email).deleted)
    }
}
