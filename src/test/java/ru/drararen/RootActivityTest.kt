/*
 * Checks which screen the app opens with, depending on prefs set before launch(): nothing set,
 * onboarding seen, or onboarding seen plus a device identifier and PIN.
 */
package ru.drararen

import org.junit.Test
import ru.drararen.presentation.screens.auth.pin_sing_in.PinSignInFragment
import ru.drararen.presentation.screens.auth.sign_in.SignInFragment
import ru.drararen.presentation.screens.onboarding.OnboardingFragment

/** The start's routing: first run, onboarding seen without a PIN, a PIN stored. */
class RootActivityTest : AppTest() {

    @Test
    fun firstRunShowsOnboarding() {
        launch()
        waitForScreen<OnboardingFragment>()
    }

    @Test
    fun onboardingSeenWithoutPinShowsSignIn() {
        prefs.isOnboardingViewed = true
        launch()
        waitForScreen<SignInFragment>()
    }

    @Test
    fun storedPinShowsPinSignIn() {
        prefs.isOnboardingViewed = true
        // A device identifier and a PIN together are the state that PIN creation leaves behind.
        prefs.deviceIdentifier = "device"
        prefs.pin = "1234"
        launch()
        waitForScreen<PinSignInFragment>()
    }
}
