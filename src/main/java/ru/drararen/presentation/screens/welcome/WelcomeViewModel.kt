/*
 * Starts loading the welcome image as soon as the view model is created and publishes the result,
 * which may be null, through LiveData for the fragment to observe. The user is read once from the
 * repository's current session when the view model is built.
 */
package ru.drararen.presentation.screens.welcome

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import ru.drararen.domain.interactor.WelcomeImagesInteractor
import ru.drararen.domain.repository.MainRepository
import ru.drararen.presentation.base.BaseViewModel

class WelcomeViewModel(
    private val welcomeImagesInteractor: WelcomeImagesInteractor,
    private val mainRepository: MainRepository
) : BaseViewModel() {

    private val _welcomeImage = MutableLiveData<Bitmap?>()
    /**
     * This exposes the same MutableLiveData instance, not a read-only copy.
     */
    val welcomeImage = _welcomeImage
    val user = mainRepository.getSession()?.user

    init {
        getWelcomeImages()
    }

    private fun getWelcomeImages() = launch {
        // postValue, unlike setValue, may be called off the main thread.
        _welcomeImage.postValue(
            welcomeImagesInteractor.getWelcomeImage()
        )
    }
}
