/*
 * Exposes the profile's push flag as LiveData and sends logout and push-toggle requests through
 * the repository. Progress is shown while each request runs.
 */
package ru.drararen.presentation.screens.profile.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import kotlinx.coroutines.Job
import ru.drararen.common.ResState
import ru.drararen.domain.repository.MainRepository
import ru.drararen.presentation.base.BaseViewModel
import ru.drararen.utils.ext.orFalse

class SettingsViewModel(private val mainRepository: MainRepository) : BaseViewModel() {

    val isPushNotificationsEnabled: LiveData<Boolean> = mainRepository.profile.map { it.user.pushEnabled }

    fun logout(): Job = launch {
        _showProgress.postValue(true)
        mainRepository.logout()
        _showProgress.postValue(false)
    }

    fun enablePushNotifications(): Job = launch {
        _showProgress.postValue(true)
        // Sends the inverse of the currently observed flag, so a value of true sends false.
        val res = mainRepository.enablePushNotifications(!isPushNotificationsEnabled.value.orFalse())
        _showProgress.postValue(false)
        // An Error state posts its message and Unauthorized posts true. Any other state posts
        // nothing.
        when (val state = res.state) {
            is ResState.Error -> _isError.postValue(state.message)
            is ResState.Unauthorized -> _isUnauthorized.postValue(true)
            else -> {}
        }
    }
}
