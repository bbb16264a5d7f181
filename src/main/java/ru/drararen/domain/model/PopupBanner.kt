/*
 * Maps a banner's string value to its title and message string resources. Any value that matches
 * no entry falls back to UNKNOWN.
 */
package ru.drararen.domain.model

import androidx.annotation.StringRes
import ru.drararen.R

enum class PopupBanner(
    val value: String,
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int
) {
    INVITE("invite", R.string.popup_banner_invite_title, R.string.popup_banner_invite_text),
    REMINDER("reminder", R.string.popup_banner_reminder_title, R.string.popup_banner_reminder_text),
    /**
     * Resource ids of 0 point to no string, so these ids must not be resolved.
     */
    UNKNOWN("", 0, 0);

    companion object {
        fun getByValue(value: String): PopupBanner {
            return values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
