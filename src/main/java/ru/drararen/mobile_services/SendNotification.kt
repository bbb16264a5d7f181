/*
 * Builds and posts a notification for a push message. Tapping it opens RootActivity with a push
 * marker plus any non-empty action, quiz and interview ids. A custom sound falls back to the
 * system default, and on Android O and later the channel is created before posting. On Android 13
 * and later nothing is posted unless POST_NOTIFICATIONS is granted.
 */
package ru.drararen.mobile_services

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import ru.drararen.R
import ru.drararen.common.Const
import ru.drararen.presentation.root.RootActivity
import kotlin.random.Random

/**
 * Отправить оповещение
 */
fun Context.sendNotification(
    title: String,
    body: String,
    action: String?,
    quizId: String?,
    interviewId: String?
) {
    val intent = Intent(this, RootActivity::class.java)
    intent.putExtra(Const.EXTRA_PUSH, "push")
    // Null or empty values add no extra at all.
    if (!action.isNullOrEmpty())
        intent.putExtra(Const.EXTRA_ACTION, action)
    if (!quizId.isNullOrEmpty())
        intent.putExtra(Const.EXTRA_QUIZ_ID, quizId)
    if (!interviewId.isNullOrEmpty())
        intent.putExtra(Const.EXTRA_INTERVIEW_ID, interviewId)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    // Yields 0..999 from a time-seeded generator. This value is both the PendingIntent request
    // code and the notification id, so a repeat replaces the earlier notification and, through
    // FLAG_UPDATE_CURRENT, its extras.
    val notificationID = Random(System.currentTimeMillis()).nextInt(1_000)
    // The notification's id is the request code, so each notification keeps its own PendingIntent
    // and extras.
    val pendingIntent = PendingIntent.getActivity(
        this,
        notificationID,
        intent,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12 and later require an explicit mutability flag on every PendingIntent.
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    )

    // Points at the bundled raw sound using the android.resource scheme, with the package as
    // authority and the numeric resource id as path; if building the URI throws, the default
    // notification sound is used.
    val soundUri = runCatching {
        Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(this.packageName)
            .appendPath(R.raw.notification_sound.toString())
            .build()
    }.onFailure { it.printStackTrace() }
        .getOrDefault(
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        )


    val notification: Notification =
        NotificationCompat.Builder(this, Const.NOTIFICATIONS_CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_push)
            .setSound(soundUri)
            .setContentIntent(pendingIntent)
            .build()

    // On O and later the channel's sound and importance govern playback, not the builder's
    // setSound. Recreating an existing channel id leaves those settings unchanged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = NotificationChannelCompat.Builder(
            Const.NOTIFICATIONS_CHANNEL_ID,
            NotificationManagerCompat.IMPORTANCE_HIGH
        )
            .setName(Const.NOTIFICATIONS_CHANNEL_NAME)
            .setDescription(Const.NOTIFICATIONS_CHANNEL_DESCRIPTION)
            .setSound(soundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT)
            .setShowBadge(true)
            .build()
        NotificationManagerCompat.from(this)
            .createNotificationChannel(channel)
    }

    if (
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        ) != PackageManager.PERMISSION_GRANTED
    )
        return

    NotificationManagerCompat.from(this).notify(notificationID, notification)
}
