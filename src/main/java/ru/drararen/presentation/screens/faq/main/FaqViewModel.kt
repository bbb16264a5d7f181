/*
 * Exposes FAQ categories directly from the repository's LiveData. getData asks the repository to
 * reload the FAQ, then posts false to refreshingData to stop the refresh indicator.
 */
package ru.drararen.presentation.screens.faq.main

import androidx.lifecycle.LiveData
import kotlinx.coroutines.Job
import ru.drararen.domain.model.FaqCategory
import ru.drararen.domain.repository.MainRepository
import ru.drararen.presentation.base.BaseViewModel
import ru.drararen.presentation.base.SingleLiveEvent

class FaqViewModel(
    private val mainRepository: MainRepository,
) : BaseViewModel() {

    val faqCategories: LiveData<List<FaqCategory>> = mainRepository.getFaqCategories()

    private val _refreshingData = SingleLiveEvent<Boolean>()
    val refreshingData: LiveData<Boolean> = _refreshingData

    fun getData(): Job = launch {
        mainRepository.getFaq()
        _refreshingData.postValue(false)
    }

}
