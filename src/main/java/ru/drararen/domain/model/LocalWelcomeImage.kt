/*
 * Holds a bitmap together with its time type and last update date.
 */
package ru.drararen.domain.model

import android.graphics.Bitmap
import java.util.Date

data class LocalWelcomeImage(
    val timeType: TimeType,
    val updatedAt: Date,
    val bitmap: Bitmap
)
