/*
 * Builds Decoro input masks for TextInputEditText fields and reports formatted text through a
 * String callback. The slot overload of createMaskFormatWatcher configures a terminated mask,
 * fills it with the initial text, installs a MaskFormatWatcher on the editor and writes the
 * formatted text back. The string overload parses an underscore pattern and delegates to it.
 * isValid checks a mask slot by slot, and formatPhoneByMask formats a string without an editor.
 */
package ru.drararen.utils.watchers

import com.google.android.material.textfield.TextInputEditText
import ru.tinkoff.decoro.FormattedTextChangeListener
import ru.tinkoff.decoro.Mask
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.PhoneNumberUnderscoreSlotsParser
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot
import ru.tinkoff.decoro.watchers.FormatWatcher
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class FormatTextWatcher(private val textChanged: (String) -> Unit) :
    FormattedTextChangeListener {
    /**
     * A null formatted text reaches the callback as an empty string.
     */
    override fun onTextFormatted(formatter: FormatWatcher?, newFormattedText: String?) {
        textChanged.invoke(newFormattedText ?: "")
    }

    override fun beforeFormatting(oldValue: String?, newValue: String?): Boolean {
        return false
    }
}

/**
 * The slots are two digits, a dot, two digits, a dot and four digits, so eight typed digits give
 * the form __.__.____.
 */
val dateCardSlots: Array<Slot> = arrayOf(
    PredefinedSlots.maskableDigit(), PredefinedSlots.maskableDigit(),
    PredefinedSlots.hardcodedSlot('.'),
    PredefinedSlots.maskableDigit(), PredefinedSlots.maskableDigit(),
    PredefinedSlots.hardcodedSlot('.'),
    PredefinedSlots.maskableDigit(), PredefinedSlots.maskableDigit(), PredefinedSlots.maskableDigit(), PredefinedSlots.maskableDigit()
)

fun createMaskFormatWatcher(
    slots: Array<Slot>,
    editor: TextInputEditText,
    initialText: String = "",
    showEmpty: Boolean = false,
    hideHardCoded: Boolean = true
): MaskFormatWatcher {
    // A terminated mask keeps its fixed slot count, so extra input does not extend it.
    val mask = MaskImpl.createTerminated(slots)
    mask.insertFront(initialText)
    mask.setHideHardcodedHead(hideHardCoded)
    mask.setShowingEmptySlots(showEmpty)
    val watcher = MaskFormatWatcher(mask)
    watcher.installOn(editor)
    // The editor starts with the formatted initial text.
    editor.setText(mask.toString())
    return watcher
}

fun createMaskFormatWatcher(
    mask: String,
    editor: TextInputEditText,
    initialText: String = "",
    showEmpty: Boolean = false,
    hideHardCoded: Boolean = true
): MaskFormatWatcher {
    // Underscores become digit slots; other characters become fixed slots.
    val slots = UnderscoreDigitSlotsParser().parseSlots(mask)
    return createMaskFormatWatcher(slots, editor,initialText, showEmpty, hideHardCoded)
}

// Every empty slot must be filled with a digit and every fixed slot must match its value
fun Mask.isValid(): Boolean {
    val unmaskedText = toUnformattedString()
    forEachIndexed { index, slot ->
        val char = unmaskedText.getOrNull(index)
        // A missing character fails an empty slot.
        if (slot.value == null) {
            if (char == null || !"0123456789".contains(char))
                return false
        } else if (slot.value != char)
            return false
    }
    return true
}

fun String.formatPhoneByMask(rawMask: String): String =
    MaskImpl.createTerminated(
        PhoneNumberUnderscoreSlotsParser().parseSlots(rawMask.replace("d", "_"))
    ).also { mask ->
        mask.insertFront(this)
    }.toString()
