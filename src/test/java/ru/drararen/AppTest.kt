/*
 * Base class for end-to-end tests that start the real app under Robolectric and point it at a stub
 * HTTP server. The companion starts that server at most once per JVM and shares it among all
 * subclasses. It also calls the stub directly, as another client would: `newUser` chains register,
 * password login, e-mail confirmation through the link the stub recorded, and registration
 * completion. Each test then calls `launch` or `signIn` to build `RootActivity`. All waiting goes
 * through `waitFor`, which advances the main looper's clock in steps so posted and delayed work
 * runs while background network calls finish in real time. `stopKoin` after each test clears the
 * global Koin context.
 */
package ru.drararen

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ru.drararen.presentation.root.RootActivity
import ru.drararen.stub.StubServer
import java.time.Duration
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.koin.core.context.GlobalContext
import ru.drararen.domain.Prefs
import ru.drararen.presentation.screens.auth.create_pin.CreatePinFragment
import ru.drararen.presentation.screens.auth.sign_in.SignInFragment

/** Runs the app as Android would: App from the manifest, RootActivity from its launcher intent, against the stub. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
abstract class AppTest {

    companion object {
        lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // @BeforeClass runs once for every test class, so this guard keeps a single server for
            // all classes in the JVM.
            if (!::server.isInitialized) server = StubServer.start()
        }

        private var count = 0
        /**
         * The counter makes each address unique even if two calls read the same nanoTime value.
         */
        fun newEmail() = "user${System.nanoTime()}${count++}@mail.example"
        const val PASSWORD = "secret12"
        private val http = OkHttpClient()

        /** A call to the stub as another client would make it (test setup); returns the answer's body. */
        fun api(method: String, path: String, cookie: String? = null, form: Map<String, String>? = null, json: String? = null): Response {
            // When both are given, json takes precedence over form.
            val body = when {
                json != null -> RequestBody.create(MediaType.parse("application/json"), json)
                form != null -> FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build()
                else -> null
            }
            // OkHttp rejects a POST without a body, so an empty one with no media type is supplied
            // when neither json nor form is given.
            val request = Request.Builder().url(server.apiUrl + path).method(method, body ?: if (method == "POST") RequestBody.create(null, "") else null)
            cookie?.let { request.header("Cookie", it) }
            // The caller must close the returned Response; every call in newUser does.
            return http.newCall(request.build()).execute()
        }

        /** Registers a user on the stub; [confirmed] follows the mailed link, [completed] completes the registration. */
        fun newUser(confirmed: Boolean = true, completed: Boolean = true): String {
            val email = newEmail()
            api("POST", "users/register", form = mapOf("name" to "Иван", "surname" to "Петров", "email" to email, "password" to PASSWORD,
                "password_confirmation" to PASSWORD, "country_code" to "RU", "tos_agreement" to "true")).close()
            val login = api("POST", "sessions/password_login", form = mapOf("email" to email, "password" to PASSWORD))
            // Keeps only the name=value part before the first ";" for the Cookie header; the !!
            // fails if login sets no cookie.
            val cookie = login.header("Set-Cookie")!!.substringBefore(";").also { login.close() }
            // The confirmation token is the last path segment of the link the stub recorded for
            // this address.
            if (confirmed) api("POST", "email_confirmations/${server.lastLink(email)!!.substringAfterLast("/")}/confirm_email").close()
            // Completion needs the session cookie from the login above.
            if (completed) api("POST", "users/complete_registration", cookie, json = """{"name":"Иван","surname":"Петров","gender":"male",
                "birthdate":"01.02.1990","city_id":1,"rural_locality_id":null,"preferred_interview_completion_time":"ten_minutes",
                "preferred_interview_topics":["travel"]}""").close()
            return email
        }
    }

    lateinit var controller: ActivityController<RootActivity>
    /**
     * Valid only after launch has set controller; reading it earlier throws.
     */
    val activity: RootActivity get() = controller.get()

    @After
    fun stopApp() {
        stopKoin()
    }

    fun launch(intent: Intent? = null): RootActivity {
        val app = RuntimeEnvironment.getApplication()
        // Without an intent, the manifest's launcher intent is used; the !! fails if the package
        // declares none.
        val launcher = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup() takes the activity through create, start, resume and visible before returning.
        controller = Robolectric.buildActivity(RootActivity::class.java, launcher).setup()
        return activity
    }

    /**
     * Looked up again on every read from the global Koin context, so it throws when no context is
     * started.
     */
    val prefs: Prefs get() = GlobalContext.get().get()

    /** From the start ([intent], else the launcher): password sign-in with [email], then the PIN is skipped. */
    fun signIn(email: String, intent: Intent? = null) {
        // Set before launch so the first screen to wait for is SignInFragment.
        prefs.isOnboardingViewed = true
        launch(intent)
        val signIn = waitForScreen<SignInFragment>()
        type(signIn.requireView().findViewById(R.id.emailView), email)
        type(signIn.requireView().findViewById(R.id.passwordView), PASSWORD)
        click(signIn.requireView().findViewById(R.id.signInButton))
        waitForScreen<CreatePinFragment>()
        // After sign-in the app asks for a PIN; the skip menu item is tapped so the test goes on
        // without one.
        click(activity.findViewById<View>(R.id.menu_item_skip))
    }

    /** Lets the main looper run, with the clock moving on, until [condition] holds or 20 s of real time pass. */
    fun waitFor(what: String = "condition", condition: () -> Boolean) {
        // The deadline is measured in real time; each pass also advances Robolectric's clock by
        // 100 ms.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // An exception in the condition counts as false, for example when a view is not laid
            // out yet.
            if (runCatching(condition).getOrDefault(false)) return
            // Gives real time to threads outside the looper, such as HTTP calls to the stub.
            Thread.sleep(10)
        }
        // The message names the current fragment and every visible text, to show where the app
        // stopped.
        fail("Timed out waiting for $what; screen: ${screen()} ${visibleTexts()}")
    }

    fun screen(): Fragment? = activity.getCurrentFragment()

    inline fun <reified F : Fragment> waitForScreen(): F {
        // The fragment must also be resumed, not just current, before the test touches its views.
        waitFor(F::class.java.simpleName) { screen() is F && screen()!!.isResumed }
        return screen() as F
    }

    /**
     * Depth-first; a subtree that is not shown is skipped whole, and blank texts are left out.
     */
    fun visibleTexts(root: View = activity.window.decorView): List<String> = when {
        !root.isShown -> emptyList()
        root is ViewGroup -> (0 until root.childCount).flatMap { visibleTexts(root.getChildAt(it)) }
        root is TextView && root.text.isNotBlank() -> listOf(root.text.toString())
        else -> emptyList()
    }

    /**
     * Matches a substring of any visible text, not a whole text.
     */
    fun waitForText(text: String) = waitFor("text \"$text\"") { visibleTexts().any { it.contains(text) } }

    fun click(view: View) {
        view.performClick()
        // Runs 100 ms of posted work, such as navigation triggered by the click, before the test
        // goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    fun type(view: TextView, text: String) {
        // Setting the text fires the view's text watchers, as typing would.
        view.text = text
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
