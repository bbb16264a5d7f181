/*
 * Holds compile-time constants shared across the app: a log tag, a page size, amount limits, a PIN
 * length, string marks, intent extra keys and notification channel settings.
 */
package ru.drararen.common

object Const {

    const val TAG_APP = "TET-O-TVET"

    const val MOBILE_SERVICES = "MOBILE_SERVICES"

    const val PIN_CODE_LENGTH = 4

    const val DEFAULT_PER = 10

    const val MIN_PAYOUT_AMOUNT = 200

    const val MIN_DONATE_AMOUNT = 1

    const val WELCOME_INTERVIEW_NAME = "Welcome-опрос"

    const val RESET_PASSWORD_MARK = "reset_password"

    const val EMAIL_CONFIRMATION_MARK = "email_confirmations"

    const val INTERVIEW_MARK = "interviews"

    const val EXTRA_PUSH = "extra_push"

    const val EXTRA_ACTION = "extra_action"

    const val EXTRA_INTERVIEW_ID = "extra_interview_id"

    const val EXTRA_QUIZ_ID = "extra_quiz_id"

    /**
     * Android keys a notification channel by its id, so changing this value registers a new
     * channel instead of updating the existing one.
     */
    const val NOTIFICATIONS_CHANNEL_ID = "nafi_new_notification_channel_id"

    const val NOTIFICATIONS_CHANNEL_NAME = "Канал сообщений"

    const val NOTIFICATIONS_CHANNEL_DESCRIPTION = "Основной канал сообщений"

}
