/*
 * Suspending source for a single welcome bitmap, which may be null.
 */
package ru.drararen.domain.interactor

import android.graphics.Bitmap

interface WelcomeImagesInteractor {

    suspend fun getWelcomeImage(): Bitmap?

}
