/*
 * A URLSpan with a switchable underline whose tap hands the URL to onClicked instead of opening
 * it. A null callback makes taps do nothing.
 */
package ru.drararen.utils.ext

import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View

internal class URLSpanExtended(
    private val underlined: Boolean,
    private val onClicked: ((String) -> Unit)?,
    url: String
): URLSpan(url) {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = underlined
    }

    override fun onClick(widget: View) {
        onClicked?.invoke(this.url)
    }
}
