/*
 * Fills nulls with defaults, crops bitmaps within their bounds, and resumes continuations only
 * while they are active.
 */
package ru.drararen.utils.ext

import android.graphics.Bitmap
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun Double?.orZero(): Double = this ?: .0

fun Boolean?.orFalse(): Boolean = this ?: false

/**
 * Zero or oversized width/height keeps the source size: 500 on a 300-wide bitmap gives 300.
 */
fun Bitmap.crop(x: Int = 0, y: Int = 0, width: Int, height: Int): Bitmap = Bitmap.createBitmap(
    this,
    x,
    y,
    if (this.width > width && width != 0) width else this.width,
    if (this.height > height && height != 0) height else this.height
)

inline fun <T> CancellableContinuation<T>.resumeIfActive(value: T) {
    if (isActive) {
        resume(value)
    }
}
