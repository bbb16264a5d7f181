/*
 * Declares fetching welcome images, reading locally stored ones and saving a fetched list locally,
 * all wrapped in Res.
 */
package ru.drararen.domain.repository

import ru.drararen.common.Res
import ru.drararen.domain.model.LocalWelcomeImage
import ru.drararen.domain.model.WelcomeImage

interface WelcomeImagesRepository {
	suspend fun getWelcomeImages(): Res<List<WelcomeImage>>
	suspend fun getLocalWelcomeImages(): Res<List<LocalWelcomeImage>>
	suspend fun saveLocalWelcomeImages(images: List<WelcomeImage>): Res<Unit>
}
