package ru.drararen

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog

/** Clicks the nearest view that takes clicks, from the shown text [text] up. */
fun AppTest.clickText(text: String) {
    fun find(v: View): View? = when {
        !v.isShown -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    var view = find(activity.window.decorView) ?: error("No \"$text\" on screen: ${visibleTexts()}")
    while (!view.isClickable && view.parent is View) view = view.parent as View
    click(view)
}

/** The texts of the dialogs now showing. */
fun AppTest.dialogTexts(): List<String> =
    ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { visibleTexts(it.window!!.decorView) }

/** The app's stored session cookie, as a Cookie header for api(). */
fun AppTest.sessionCookie(): String = prefs.cookies!!.first().let { "${it.name()}=${it.value()}" }
