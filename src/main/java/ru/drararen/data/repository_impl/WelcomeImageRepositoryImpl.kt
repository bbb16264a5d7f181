/*
 * Fetches welcome image records from the API, downloads each image with Glide into the app cache
 * as a JPEG, and reads the cached bitmaps back. Saving turns each image into a one-shot download
 * flow, waits for all of them together, and only then stores the list in prefs. Reading pairs that
 * stored list with whatever cache files still decode. The shared key is CACHE_FILE_NAME plus the
 * time type value, so two images with the same time type write to one file.
 */
package ru.drararen.data.repository_impl

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import ru.drararen.common.Res
import ru.drararen.common.ResState
import ru.drararen.data.Api
import ru.drararen.data.dto.toWelcomeImage
import ru.drararen.domain.Prefs
import ru.drararen.domain.model.LocalWelcomeImage
import ru.drararen.domain.model.WelcomeImage
import ru.drararen.domain.repository.WelcomeImagesRepository

class WelcomeImageRepositoryImpl(
    override val context: Context,
    private val api: Api,
    private var prefs: Prefs,
) : BaseRepositoryImpl(), WelcomeImagesRepository {

    override suspend fun getWelcomeImages(): Res<List<WelcomeImage>> {
        // A null body or null images list becomes an empty list, not an error.
        return runRequest(apiCall = { api.getWelcomeImages() }, mapper = {
            it?.images?.map { dto -> dto.toWelcomeImage() } ?: emptyList()
        })
    }

    override suspend fun saveLocalWelcomeImages(images: List<WelcomeImage>): Res<Unit> {
        val downloadedImagesFlow = images.map { image ->
            downloadImage(url = image.url, type = image.timeType.value)
        }

        // This message is returned if no combined list ever arrives.
        var res = Res<Unit>(state = ResState.Error(message = "Images not found"))
        // combine emits only after every download flow has emitted once, so a single cancelled
        // download keeps the whole list from arriving; an upstream failure caught here replaces
        // the default message.
        val allDownloadsFlow = combine(downloadedImagesFlow) { it.toList() }
            .catch { error -> res = Res(state = ResState.Error(error.localizedMessage ?: "")) }

        // Taking the first value ends collection, which closes each callbackFlow and releases its
        // awaitClose.
        val files = allDownloadsFlow.firstOrNull()
        // Stored only once every download is saved, so a failed one keeps the old dates and the
        // next call tries again. A failure keeps the error caught above, if any.
        if (files?.isNotEmpty() == true) {
            prefs.welcomeImages = images
            res = Res(state = ResState.Success)
        }

        return res
    }

    override suspend fun getLocalWelcomeImages(): Res<List<LocalWelcomeImage>> {
        // Entries whose cache file is missing or fails to decode are dropped.
        val localImages = prefs.welcomeImages.mapNotNull { welcomeImage ->
            val bitmap = getBitmapFromCache(name = CACHE_FILE_NAME + welcomeImage.timeType.value)
            bitmap?.let {
                LocalWelcomeImage(timeType = welcomeImage.timeType, updatedAt = welcomeImage.updatedAt, bitmap = it)
            }
        }

        // Always Success; data is null rather than an empty list when nothing is cached.
        return Res(
            state = ResState.Success,
            data = localImages.takeIf { it.isNotEmpty() }
        )
    }

    /**
     * Emits at most one Result, then stays open in awaitClose until the collector stops.
     */
    private fun downloadImage(url: String, type: String): Flow<Result<File>> = callbackFlow {
        val target = object : CustomTarget<Bitmap>() {
            override fun onLoadCleared(placeholder: Drawable?) {}

            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                val result = runCatching {
                    saveBitmapToFile(bitmap = resource, name = CACHE_FILE_NAME + type)
                }

                // The original error is kept as the cause of the cancellation.
                result.exceptionOrNull()?.let { error ->
                    cancel(CancellationException(error.toString()).apply { initCause(error) })
                }

                // After a cancel the channel is closed, so this send just fails without throwing.
                trySend(result)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                cancel(CancellationException("Image not found"))
            }
        }

        Glide.with(context)
            .asBitmap()
            .load(url)
            .into(target)

        awaitClose()
    }

    private fun saveBitmapToFile(bitmap: Bitmap, name: String): File {
        val file = File(context.cacheDir, name)
        val out = FileOutputStream(file)
        // FileOutputStream truncates an existing file, so each download replaces the previous
        // image of that type.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        out.close()
        return file
    }

    private fun getBitmapFromCache(name: String): Bitmap? = runCatching {
        val file = File(context.cacheDir, name)
        if (file.exists()) BitmapFactory.decodeFile(file.absolutePath) else null
    }.getOrNull()

    private companion object {
        const val CACHE_FILE_NAME = "welcome_image_"
    }
}
