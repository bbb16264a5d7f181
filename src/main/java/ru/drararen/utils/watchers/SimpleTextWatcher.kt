/*
 * Adapts Android's TextWatcher to one callback that gets the whole current text on each change;
 * the before and after hooks do nothing.
 */
package ru.drararen.utils.watchers

import android.text.Editable
import android.text.TextWatcher

class SimpleTextWatcher(private val onTextChanged: (String) -> Unit) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChanged(s.toString())
    }

}
