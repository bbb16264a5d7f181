/*
 * Digit keys fill the first empty PinWidget of the row given to setPins, and the back key empties
 * the last filled one. The entered value is read back from the dots' tags. onPinAppend and onBack
 * fire on every key press. onNext fires only when a digit leaves no empty dot in the row.
 */
package ru.drararen.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import ru.drararen.databinding.WidgetKeyboardBinding

/**
 * Digit keys and a back key that fill the PinWidgets of the row given to setPins; the typed value
 * is the digits the row's dots hold.
 */
class KeyboardWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = WidgetKeyboardBinding.inflate(LayoutInflater.from(context), this, true)

    private var pins: LinearLayout? = null

    private var onNext: (() -> Unit)? = null
    private var onBack: (() -> Unit)? = null
    private var onPinAppend: (() -> Unit)? = null

    /**
     * Joins each child's tag in row order. Dots holding 3 and 7 followed by two empty dots give
     * "37", and no row gives an empty string.
     */
    val value: String
        get() = pins?.children?.joinToString("") { it.tag?.toString().orEmpty() }.orEmpty()

    init {
        with(binding) {
            // The list position is the digit, so keyboardZero appends 0 and keyboardNine appends
            // 9.
            listOf(keyboardZero, keyboardOne, keyboardTwo, keyboardThree, keyboardFour,
                keyboardFive, keyboardSix, keyboardSeven, keyboardEight, keyboardNine
            ).forEachIndexed { digit, key -> key.setOnClickListener { append(digit) } }
            keyboardDelete.setOnClickListener {
                // Fires even when the row has no filled dot, or no row is set.
                onBack?.invoke()
                // Setting EMPTY also clears the dot's tag through PinWidget.state, and that is
                // what removes the digit from value.
                pins?.children?.lastOrNull { !it.tag?.toString().isNullOrEmpty() }
                    ?.let { (it as PinWidget).state = PinState.EMPTY }
            }
        }
    }

    private fun append(digit: Int) {
        // Fires before the row is checked, so it still runs when the row is full or not set.
        onPinAppend?.invoke()
        val pin = pins?.children?.firstOrNull { it.tag?.toString().isNullOrEmpty() } as PinWidget? ?: return
        pin.tag = digit.toString()
        pin.state = PinState.FILLED
        // The last dot filled completes the value.
        if (pins?.children?.none { it.tag?.toString().isNullOrEmpty() } == true) onNext?.invoke()
    }

    fun setPins(pins: LinearLayout) {
        this.pins = pins
    }

    fun setOnNextListener(listener: () -> Unit) {
        onNext = listener
    }

    fun setOnBackListener(listener: () -> Unit) {
        onBack = listener
    }

    fun setOnPinAppendListener(listener: () -> Unit) {
        onPinAppend = listener
    }
}
