/*
 * Completes registration for a user who is confirmed but not yet completed. After sign-in a flip
 * screen leads to personal data, where gender, birthday and city are entered. A second flip leads
 * to topics, then to duration. The birthday is first set ten years back to trigger the age error,
 * then corrected. The saved user on the server is checked against every chosen value.
 */
package ru.drararen

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import ru.drararen.presentation.screens.complete_registration.additional_data.AdditionalDataFragment
import ru.drararen.presentation.screens.complete_registration.duration.DurationFragment
import ru.drararen.presentation.screens.complete_registration.topics.TopicsFragment
import ru.drararen.presentation.screens.flip.to_additional_data.FlipToAdditionalDataFragment
import ru.drararen.presentation.screens.flip.to_topics.FlipToTopicsFragment
import ru.drararen.presentation.screens.main.MainFragment

/** Completing the registration after the first sign-in. */
class RegistrationTest : AppTest() {

    @Test
    fun completeRegistrationWithCitySearch() {
        // A confirmed but uncompleted user is sent to the additional-data flip right after
        // sign-in.
        val email = newUser(confirmed = true, completed = false)
        signIn(email)
        click(waitForScreen<FlipToAdditionalDataFragment>().requireView().findViewById(R.id.actionButton))
        val data = waitForScreen<AdditionalDataFragment>().requireView()
        // The info menu item shows a dialog with the personal-data law text.
        shadowOf(activity).clickMenuItem(R.id.menu_item_info)
        waitFor("info message") { dialogTexts().contains(activity.getString(R.string.additional_data_federal_law_152)) }
        waitFor("genders") { visibleTexts().contains("Женский") }
        clickText("Женский")
        val birthday = data.findViewById<TextView>(R.id.birthdayView)
        birthday.requestFocus()
        // A birth date exactly ten years back; the age check fires when focus leaves the field for
        // the city view.
        type(birthday, "01.01.${LocalDate.now().year - 10}")
        data.findViewById<View>(R.id.cityView).requestFocus()
        waitFor("age error") { data.findViewById<View>(R.id.birthdayErrorView).isShown }
        type(birthday, "15.03.1995")
        type(data.findViewById(R.id.cityView), "Новоси")
        waitFor("city suggestion") { visibleTexts().contains("Новосибирск") }
        clickText("Новосибирск")
        val next = data.findViewById<View>(R.id.actionButton)
        waitFor("button enabled") { next.isEnabled }
        click(next)
        click(waitForScreen<FlipToTopicsFragment>().requireView().findViewById(R.id.actionButton))
        waitForScreen<TopicsFragment>()
        waitFor("topics") { visibleTexts().contains("Экономика") }
        clickText("Экономика")
        clickText("Путешествия")
        click(activity.findViewById(R.id.fartherButton))
        waitForScreen<DurationFragment>()
        waitFor("durations") { visibleTexts().contains("20 минут") }
        clickText("20 минут")
        val save = activity.findViewById<View>(R.id.saveButton)
        waitFor("save enabled") { save.isEnabled }
        click(save)
        waitForScreen<MainFragment>()
        val user = server.users.values.first { it.email == email }
        // The on-screen labels arrive as codes: "Женский" as female, the topics as economics and
        // travel, and "20 минут" as twenty_minutes. cityId is the server's id for the chosen city.
        assertEquals(listOf(true, "female", LocalDate.of(1995, 3, 15), 3, listOf("economics", "travel"), "twenty_minutes"),
            with(user) { listOf(registrationCompleted, gender, birthdate, cityId, preferredTopics, preferredTime) })
    }
}
