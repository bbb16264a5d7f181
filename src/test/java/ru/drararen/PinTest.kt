/*
 * Drives the PIN flows through the UI under Robolectric: a PIN is created after password sign-in
 * and confirmed, and it is used to sign in on the next launch. Digits go in as taps on keyboard
 * keys, and storedPin sets both the server's device record and local prefs, so a launch starts at
 * PIN sign-in without going through PIN creation. relaunch destroys the activity before launch()
 * builds a new one, so prefs and server state carry over between the two halves of a test.
 */
package ru.drararen

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.drararen.presentation.screens.auth.create_pin.CreatePinFragment
import ru.drararen.presentation.screens.auth.pin_sing_in.PinSignInFragment
import ru.drararen.presentation.screens.auth.sign_in.SignInFragment
import ru.drararen.presentation.screens.main.MainFragment
import ru.drararen.presentation.screens.welcome.WelcomeFragment

/** Creating a PIN and signing in with it, from the start. */
class PinTest : AppTest() {

    /**
     * Indexed by digit value, so keys[5] is keyboardFive.
     */
    private val keys = listOf(R.id.keyboardZero, R.id.keyboardOne, R.id.keyboardTwo, R.id.keyboardThree, R.id.keyboardFour,
        R.id.keyboardFive, R.id.keyboardSix, R.id.keyboardSeven, R.id.keyboardEight, R.id.keyboardNine)

    fun view(id: Int): View = activity.findViewById(id)

    /**
     * Each character becomes an index by subtracting '0'. For "2580", '2' - '0' = 2 taps
     * keyboardTwo, then 5, 8 and 0. Keys are looked up inside the keyboard view, and a non-digit
     * character would index out of range.
     */
    fun pin(digits: String) = digits.forEach { click(view(R.id.keyboard).findViewById(keys[it - '0'])) }

    /** Registers this device's PIN for [email] on the stub, as PIN creation would have. */
    fun storedPin(email: String, pin: String) {
        // The password login opens the session that the devices call needs. Only the name=value
        // part before the first ';' of its cookie is kept.
        val login = api("POST", "sessions/password_login", form = mapOf("email" to email, "password" to PASSWORD))
        val cookie = login.header("Set-Cookie")!!.substringBefore(";").also { login.close() }
        api("POST", "devices", cookie, form = mapOf("identifier" to "device-$email", "pin" to pin)).close()
        // Local state must match the server's device record, so the identifier is the same
        // "device-" + email string sent above.
        prefs.isOnboardingViewed = true
        prefs.deviceIdentifier = "device-$email"
        prefs.pin = pin
    }

    fun relaunch() {
        // The old activity goes through pause, stop and destroy in that order before launch()
        // creates a new one.
        controller.pause().stop().destroy()
        launch()
    }

    @Test
    fun createPinMismatchShowsErrorThenPinSignsInOnRelaunch() {
        val email = newUser()
        prefs.isOnboardingViewed = true
        launch()
        waitForScreen<SignInFragment>()
        type(view(R.id.emailView) as TextView, email)
        type(view(R.id.passwordView) as TextView, PASSWORD)
        click(view(R.id.signInButton))
        waitForScreen<CreatePinFragment>()
        pin("1234")
        // The confirmation differs from the first entry, which must show the error before a
        // matching pair is entered.
        pin("1235")
        waitFor("the error state") { view(R.id.errorView).isShown }
        pin("1234")
        pin("1234")
        mainScreen()
        assertEquals("1234", prefs.pin)

        relaunch()
        waitForScreen<PinSignInFragment>()
        pin("1234")
        // Either screen counts here, since the welcome screen can come before main.
        waitFor("main") { screen() is MainFragment || screen() is WelcomeFragment }
    }

    @Test
    fun pinSignInShowsWelcomePictureDownloadedOnTheFirstThenMain() {
        val email = newUser()
        storedPin(email, "2580")
        launch()
        waitForScreen<PinSignInFragment>()
        pin("2580")
        mainScreen()
        // Three cached welcome_image_ files show that the first PIN sign-in downloaded the
        // pictures the second sign-in shows.
        waitFor("the pictures cached") { activity.cacheDir.list().orEmpty().count { it.startsWith("welcome_image_") } == 3 }

        relaunch()
        waitForScreen<PinSignInFragment>()
        // What the welcome screen shows as it hands over to main (its zoom ends at once under Robolectric).
        var welcome = emptyList<Any?>()
        (activity.supportFragmentManager.findFragmentById(R.id.hostFragment) as NavHostFragment).navController
            .addOnDestinationChangedListener { _, destination, _ ->
                val shown = (screen() as? WelcomeFragment)?.requireView()
                // The snapshot is taken when navigation reaches main while the welcome view still
                // exists. It holds the visible texts followed by the background bitmap, or null if
                // there is none.
                if (destination.id == R.id.nav_main && shown != null)
                    welcome = visibleTexts(shown) + (shown.findViewById<ImageView>(R.id.backgroundImageView).drawable as? BitmapDrawable)?.bitmap
            }
        pin("2580")
        mainScreen()
        // The bitmap is the last element, so a non-null last proves the cached picture was drawn.
        assertTrue(welcome.toString(), welcome.any { it is String && it.contains("Иван") } && welcome.last() != null)
    }

    @Test
    fun threeWrongPinsSignOut() {
        storedPin(newUser(), "2580")
        launch()
        waitForScreen<PinSignInFragment>()
        pin("1111")
        pin("1111")
        // Two wrong entries keep the user on PIN sign-in; the third sends them to password sign-in
        // with the stored PIN cleared.
        waitForScreen<PinSignInFragment>()
        pin("1111")
        waitForScreen<SignInFragment>()
        assertTrue(prefs.pin.isEmpty())
    }
}
