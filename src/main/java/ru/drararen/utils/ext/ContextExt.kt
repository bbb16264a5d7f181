/*
 * Context extensions for themed alert dialogs, color and dp conversions, opening links, one-shot
 * vibration, rendering vector drawables to bitmaps and checking notification state. The functions
 * are independent except cropVectorDrawable, which renders through createBitmapFromVectorDrawable
 * and then trims the result with Bitmap.crop. SDK-level branches pick the Android O APIs where
 * available.
 */
package ru.drararen.utils.ext

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.TypedValue
import android.webkit.URLUtil
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import ru.drararen.R

fun Context?.alert(
    title: String,
    message: String,
    positive: (() -> Unit)? = null,
    @StringRes positiveButtonResId: Int = R.string.button_ok,
    negative: (() -> Unit)? = null,
    @StringRes negativeButtonResId: Int = R.string.button_cancel,
    cancelable: Boolean = true,
    canceledOnTouchOutside: Boolean = true,
) {
    // A null receiver makes the call a no-op.
    this?.let {
        val builder = AlertDialog.Builder(it, R.style.DialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButtonResId) { _, _ -> positive?.invoke() }
            .setCancelable(cancelable)
        // Only a non-null callback adds the negative button, while the positive button is always
        // shown.
        if (negative != null) {
            builder.setNegativeButton(negativeButtonResId) { _, _ -> negative.invoke() }
        }
        val dialog = builder.create()
        // Set on the created dialog; setCancelable above separately covers back-press
        // cancellation.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        dialog.show()
    }
}

@ColorInt
fun Context.getCompatColor(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)

/**
 * Truncates toward zero: 10 dp at density 2.625 is 26.25 px, returned as 26.
 */
fun Context.dpToPx(value: Int): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    value.toFloat(),
    resources.displayMetrics
).toInt()

fun Context.dpToPx(value: Float): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    value,
    resources.displayMetrics
)

fun Context.tryOpenLink(
    link: String,
    basePath: String = "https://google.com/search?q="
) {
    // Text that URLUtil rejects as a URL is appended to basePath as is, so "cats" with the default
    // opens the search URL ending q=cats.
    startActivity(
        Intent(
            Intent.ACTION_VIEW,
            if (URLUtil.isValidUrl(link)) Uri.parse(link) else Uri.parse("$basePath$link")
        )
    )
}

@SuppressLint("MissingPermission")
fun Context.vibrate(duration: Long = 700L) {
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    // Devices without a vibrator are skipped; API 26+ uses a one-shot effect at default amplitude.
    if (vibrator.hasVibrator()) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    duration,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            vibrator.vibrate(duration)
        }
    }
}

fun Context.createBitmapFromVectorDrawable(vectorDrawableResourceId: Int): Bitmap? {
    val vectorDrawable = ContextCompat.getDrawable(this, vectorDrawableResourceId)
    return if (vectorDrawable != null) {
        // Bounds at intrinsic size make draw fill the whole bitmap; a null drawable returns null.
        vectorDrawable.setBounds(
            0,
            0,
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight
        )
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)
        bitmap
    } else {
        null
    }
}

fun Context.cropVectorDrawable(
    @DrawableRes drawableRes: Int,
    width: Int,
    height: Int
): Drawable? {
    val bitmap = createBitmapFromVectorDrawable(drawableRes)
    return if (bitmap != null) {
        // Crops from the top-left; a width or height of 0 keeps the rendered size.
        BitmapDrawable(resources, bitmap.crop(0, 0, width, height))
    } else {
        null
    }
}

/**
 * Check notifications permissions and actual channel state
 *
 * @param channelId channelId to check state
 */
fun Context.areNotificationsEnabled(channelId: String): Boolean {
    // From API 26 the channel is checked only after app-level notifications are confirmed on.
    return if (NotificationManagerCompat.from(this).areNotificationsEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationChannel = notificationManager.getNotificationChannel(channelId)
        // A missing channel counts as enabled. An existing channel is off only at IMPORTANCE_NONE.
        return notificationChannel?.let { it.importance != NotificationManager.IMPORTANCE_NONE } ?: true
    } else {
        // Here only the pre-O case with app notifications on yields true.
        NotificationManagerCompat.from(this).areNotificationsEnabled() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O
    }
}
