/*
 * Returns the cached welcome bitmap for the current time of day and refreshes the cache in the
 * background. If the repository has no local images (null data), a remote fetch is saved
 * asynchronously and null is returned. Otherwise, a background check replaces the cache only when
 * a remote image is newer, while the current call returns from the old cache.
 */
package ru.drararen.data

import android.graphics.Bitmap
import java.util.Calendar
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.drararen.domain.interactor.WelcomeImagesInteractor
import ru.drararen.domain.repository.WelcomeImagesRepository
import ru.drararen.utils.ext.getTimeType

class WelcomeImagesInteractorImpl(
    private val repository: WelcomeImagesRepository
): WelcomeImagesInteractor, CoroutineScope {

    /**
     * SupervisorJob keeps one failed background refresh from cancelling the scope for later
     * launches.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    override suspend fun getWelcomeImage(): Bitmap? {
        val localRes = repository.getLocalWelcomeImages()
        val localImages = localRes.data
        if (localImages == null) {
            // This call never waits for the download, so only a later call can see the saved
            // images.
            launch {
                repository.saveLocalWelcomeImages(repository.getWelcomeImages().data.orEmpty())
            }
            return null
        }
        launch {
            val remoteRes = repository.getWelcomeImages()
            val remoteDates = remoteRes.data.orEmpty().map { it.updatedAt }
            // Refresh the cache when any remote image is newer than the newest cached one
            val needUpdate = runCatching {
                // maxOf throws on an empty cached list, and runCatching turns that into false, so
                // an empty non-null cache is never refreshed here.
                remoteDates.any { date -> date > localImages.maxOf { it.updatedAt } }
            }.getOrDefault(false)
            if (needUpdate) {
                repository.saveLocalWelcomeImages(remoteRes.data.orEmpty())
            }
        }

        val timeType = Calendar.getInstance().getTimeType()
        // The first image whose timeType matches wins; if none matches, the result is null.
        return localImages.firstOrNull {
            it.timeType == timeType
        }?.bitmap
    }

}
