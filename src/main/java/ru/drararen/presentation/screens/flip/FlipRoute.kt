/*
 * Lists the result screens FlipFragment can show. Each constant bundles a drawable, a title, an
 * optional message with an optional highlighted part, the message gravity, the button text, the
 * navigation action id and a close-button flag. args carries a payload, set through addArgs, that
 * FlipFragment reads to show amounts and forwards in its navigation bundles.
 */
package ru.drararen.presentation.screens.flip

import android.view.Gravity
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import ru.drararen.R

/**
 * args is a var on an enum constant, so each constant holds one value that every use of that
 * constant sees for the life of the process. A value set by addArgs stays until the next addArgs
 * call on that constant.
 */
enum class FlipRoute(
    @DrawableRes val imageRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int? = null,
    @StringRes val messageHighlightedPartRes: Int? = null,
    val messageGravity: Int,
    @StringRes val actionButtonTextRes: Int,
    @IdRes val actionNavRes: Int,
    val needCloseButton: Boolean,
    var args: Any? = null
) {
    /**
     * Only this constant and INTERVIEW_SCREENOUT_PASSING_TO_WALLET set needCloseButton to true.
     * Every constant leaves messageHighlightedPartRes null, so FlipFragment's highlight branch
     * never runs for any of them.
     */
    INTERVIEW_PASSING_TO_WALLET(
        R.drawable.pic_opros_done,
        R.string.passing_congrats,
        R.string.passing_interview_finish,
        null,
        Gravity.CENTER_HORIZONTAL,
        R.string.button_to_wallet,
        R.id.action_flip_to_wallet,
        true,
        null
    ),


    INTERVIEW_SCREENOUT_PASSING_TO_WALLET(
        R.drawable.pic_opros_done,
        R.string.passing_congrats,
        R.string.passing_screenout_info,
        null,
        Gravity.CENTER_HORIZONTAL,
        R.string.button_to_wallet,
        R.id.action_flip_to_wallet,
        true,
        null
    ),


    DONATE_TO_WALLET(
        R.drawable.pic_hearts,
        R.string.donate_thanks_for_support,
        R.string.donate_save_life,
        null,
        Gravity.CENTER_HORIZONTAL,
        R.string.button_ready,
        R.id.action_flip_to_wallet,
        false,
        null
    ),


    TO_WALLET(
        R.drawable.pic_alert_green,
        R.string.add_card_somethings_went_wrong,
        R.string.add_card_try_later,
        null,
        Gravity.CENTER_HORIZONTAL,
        R.string.button_close,
        R.id.action_flip_to_wallet,
        false,
        null
    ),


    PAYOUT_SUCCESS_TO_WALLET(
        R.drawable.pic_badge,
        R.string.card_payout_congratulations,
        R.string.card_payout_success_transfer,
        null,
        Gravity.CENTER_HORIZONTAL,
        R.string.button_ready,
        R.id.action_flip_to_wallet,
        false,
        null
    ),


    PAYOUT_IN_PROGRESS_TO_WALLET(
        R.drawable.pic_process,
        R.string.card_payout_in_progress,
        R.string.card_payout_few_minutes,
        null,
        Gravity.CENTER_HORIZONTAL,
        R.string.button_close,
        R.id.action_flip_to_wallet,
        false,
        null
    ),


    /**
     * This is the only route for which FlipFragment shows the looping confetti and shake
     * animation.
     */
    PASSING_QUIZ_SUCCESS_TO_MAIN(
        R.drawable.pic_cone,
        R.string.passing_quiz_result_title,
        R.string.passing_quiz_result_message,
        null,
        Gravity.CENTER_HORIZONTAL,
        R.string.button_good,
        R.id.action_flip_to_main,
        false,
        null
    ),


    PASSING_QUIZ_FAILED_TO_MAIN(
        R.drawable.pic_sad,
        R.string.title_error,
        R.string.passing_quiz_result_failed_message,
        null,
        Gravity.CENTER_HORIZONTAL,
        R.string.button_close,
        R.id.action_flip_to_main,
        false,
        null
    );

    /**
     * Returns the same constant, so a call such as PAYOUT_SUCCESS_TO_WALLET.addArgs(payout) can be
     * passed straight on as the route.
     */
    fun addArgs(newArgs: Any) = apply {
        args = newArgs
    }
}
