/*
 * Reads the repository's cookies and its current questionnaire progress once, at construction, and
 * never refreshes these fields afterward.
 */
package ru.drararen.presentation.screens.profile.questionnaire_block

import okhttp3.Cookie
import ru.drararen.domain.model.QuestionnaireProgress
import ru.drararen.domain.repository.MainRepository
import ru.drararen.presentation.base.BaseViewModel

class QuestionnaireBlockViewModel(mainRepository: MainRepository) : BaseViewModel() {
    val cookies: List<Cookie>? = mainRepository.getCookies()
    val questionnaireProgress: QuestionnaireProgress? = mainRepository.questionnaireProgress.value
}
