package ru.drararen.utils.watchers

import ru.tinkoff.decoro.FormattedTextChangeListener
import ru.tinkoff.decoro.watchers.FormatWatcher

class FormatTextWatcher(private val textChanged: (String) -> Unit) :
    FormattedTextChangeListener {
    override fun onTextFormatted(formatter: FormatWatcher?, newFormattedText: String?) {
        // A null formatted text reaches the callback as an empty string, so the callback never
        // receives null.
        textChanged.invoke(newFormattedText ?: "")
    }

    override fun beforeFormatting(oldValue: String?, newValue: String?): Boolean {
        return false
    }
}
