/*
 * Maps each content category's string key to the Android drawable, colour and string resources
 * used to show it. The four constants hold only resource ids, which resolve to real values only
 * with a Context. byValue turns an incoming key into a constant and never returns null.
 */
package ru.drararen.domain.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.drararen.R

/**
 * value is the key that byValue compares against; the other parameters are annotated resource ids,
 * so lint can flag a wrong resource type.
 */
enum class DisplayType(
    val value: String,
    @DrawableRes val drawableRes: Int,
    @ColorRes val backgroundColorRes: Int,
    @ColorRes val textColorRes: Int,
    @StringRes val textRes: Int
) {
    NEWS(
        value = "news",
        drawableRes = R.drawable.ic_news,
        backgroundColorRes = R.color.purple_F8F2FA,
        textColorRes = R.color.purple_B780D0,
        textRes = R.string.main_news
    ),
    ADVICE(
        value = "advice",
        drawableRes = R.drawable.ic_like,
        backgroundColorRes = R.color.blue_E9F8FC,
        textColorRes = R.color.blue_22B5E3,
        textRes = R.string.main_advices
    ),
    ADVERTISEMENT(
        value = "advertisement",
        drawableRes = R.drawable.ic_add,
        backgroundColorRes = R.color.orange_FFF2E5,
        textColorRes = R.color.orange_FF7A00,
        textRes = R.string.main_promos
    ),
    ABOUT_CHARITY(
        value = "about_charity",
        drawableRes = R.drawable.ic_heart,
        backgroundColorRes = R.color.pink_FDEDF3,
        textColorRes = R.color.pink_E85083,
        textRes = R.string.main_charity
    );

    companion object {

        /**
         * Linear, exact, case-sensitive search over all constants; an unmatched key such as "News"
         * or "promo" falls back to NEWS instead of throwing.
         */
        fun byValue(value: String): DisplayType {
            return values().firstOrNull { it.value == value } ?: NEWS
        }

    }

}
