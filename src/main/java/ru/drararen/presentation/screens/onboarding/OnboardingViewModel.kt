/*
 * Reads the PIN setting once at construction and records through the repository that onboarding
 * was viewed.
 */
package ru.drararen.presentation.screens.onboarding

import ru.drararen.domain.repository.MainRepository
import ru.drararen.presentation.base.BaseViewModel

class OnboardingViewModel(private val mainRepository: MainRepository) : BaseViewModel() {
    val isPinEnabled = mainRepository.isPinEnabled()

    fun onboardingViewed() {
        mainRepository.setOnboardingViewed(true)
    }
}
