/*
 * Exposes the repository's questionnaire progress directly as LiveData and reports when a reload
 * has finished. getQuestionnaireProgress asks the repository to reload, then posts false to
 * refreshingData to stop the refresh indicator.
 */
package ru.drararen.presentation.screens.profile.main

import androidx.lifecycle.LiveData
import ru.drararen.domain.model.QuestionnaireProgress
import ru.drararen.domain.repository.MainRepository
import ru.drararen.presentation.base.BaseViewModel
import ru.drararen.presentation.base.SingleLiveEvent

class ProfileViewModel(
    private val mainRepository: MainRepository
) : BaseViewModel() {

    val questionnaireProgress: LiveData<QuestionnaireProgress> = mainRepository.questionnaireProgress
    private val _refreshingData = SingleLiveEvent<Boolean>()
    val refreshingData: LiveData<Boolean> = _refreshingData

    fun getQuestionnaireProgress() = launch {
        mainRepository.getQuestionnaireProgress()
        // Runs after the repository call returns. Only false is ever posted here, so this event
        // only ends a refresh.
        _refreshingData.postValue(false)
    }
}
