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

/** Runs the app as Android would: App from the manifest, RootActivity from its launcher intent, against the stub. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
abstract class AppTest {

    companion object {
        lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            if (!::server.isInitialized) server = StubServer.start()
        }

        private var count = 0
        fun newEmail() = "user${System.nanoTime()}${count++}@mail.example"
    }

    lateinit var controller: ActivityController<RootActivity>
    val activity: RootActivity get() = controller.get()

    @After
    fun stopApp() {
        stopKoin()
    }

    fun launch(intent: Intent? = null): RootActivity {
        val app = RuntimeEnvironment.getApplication()
        val launcher = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        controller = Robolectric.buildActivity(RootActivity::class.java, launcher).setup()
        return activity
    }

    /** Lets the main looper run, with the clock moving on, until [condition] holds or 20 s of real time pass. */
    fun waitFor(what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (runCatching(condition).getOrDefault(false)) return
            Thread.sleep(10)
        }
        fail("Timed out waiting for $what; screen: ${screen()} ${visibleTexts()}")
    }

    fun screen(): Fragment? = activity.getCurrentFragment()

    inline fun <reified F : Fragment> waitForScreen(): F {
        waitFor(F::class.java.simpleName) { screen() is F && screen()!!.isResumed }
        return screen() as F
    }

    fun visibleTexts(root: View = activity.window.decorView): List<String> = when {
        !root.isShown -> emptyList()
        root is ViewGroup -> (0 until root.childCount).flatMap { visibleTexts(root.getChildAt(it)) }
        root is TextView && root.text.isNotBlank() -> listOf(root.text.toString())
        else -> emptyList()
    }

    fun waitForText(text: String) = waitFor("text \"$text\"") { visibleTexts().any { it.contains(text) } }

    fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun type(view: TextView, text: String) {
        view.text = text
        shadowOf(Looper.getMainLooper()).idle()
    }
}
