package ru.drararen.presentation.custom

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.drararen.R
import ru.drararen.databinding.WidgetPinBinding
import ru.drararen.utils.ext.getCompatColor

/**
 * One dot of a PIN row. Its tag holds the typed digit; its colour shows the state.
 */
class PinWidget(context: Context) : FrameLayout(context) {

    private val binding = WidgetPinBinding.inflate(LayoutInflater.from(context), this, true)

    var state: PinState = PinState.EMPTY
        set(value) {
            field = value
            // An empty dot holds no digit.
            if (value == PinState.EMPTY) tag = ""
            binding.pinControl.setColorFilter(context.getCompatColor(when (value) {
                PinState.EMPTY -> R.color.gray_636D7C
                PinState.FILLED -> R.color.colorPrimary
                PinState.ERROR -> R.color.red_F4586C
                PinState.VALID -> R.color.green_269A77
            }))
        }

    init {
        state = PinState.EMPTY
    }
}
