/*
 * Maps each home-button style to its drawable; NONE holds 0, which is not a valid resource id.
 */
package ru.drararen.presentation.base

import androidx.annotation.DrawableRes
import ru.drararen.R

enum class HomeIcon(@DrawableRes val iconRes: Int) {
    NONE(0),
    BACK(R.drawable.ic_arrow_left),
    CLOSE(R.drawable.ic_close),
    PURSE(R.drawable.ic_purse),
    BACK_WHITE(R.drawable.ic_arrow_left_white)
}
