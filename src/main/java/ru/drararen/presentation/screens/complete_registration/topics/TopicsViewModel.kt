/*
 * Exposes the profile's interview topics for this registration step, enables the continue button
 * once at least one topic is checked, and writes the checked topic ids into the shared
 * AdditionalData passed in from outside.
 */
package ru.drararen.presentation.screens.complete_registration.topics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import ru.drararen.domain.model.AdditionalData
import ru.drararen.domain.model.ConstantItem
import ru.drararen.domain.repository.MainRepository
import ru.drararen.presentation.base.BaseViewModel
import ru.drararen.utils.ext.orZero

class TopicsViewModel(
    mainRepository: MainRepository,
    private val additionalData: AdditionalData,
) : BaseViewModel() {

    val topics: LiveData<List<ConstantItem>> = mainRepository.profile.map { data ->
        data.interviewTopics
    }

    private val _isButtonEnabled = MutableLiveData<Boolean>()
    val isButtonEnabled: LiveData<Boolean> = _isButtonEnabled

    fun getAdditionalData(): AdditionalData {
        // A null topics value leaves an empty list, so earlier choices are overwritten rather than
        // kept; the same AdditionalData instance is mutated and returned.
        val checkedTopics = topics.value
            ?.filter { it.isChecked }
            ?.map { it.id }
        additionalData.preferredInterviewTopics = checkedTopics.orEmpty()
        return additionalData
    }

    fun validate() {
        val minTopicsCount = 1
        val maxTopicsCount = topics.value?.size.orZero()
        val checkedTopicsCount = topics.value
            ?.count { it.isChecked }
            .orZero()

        // Example: 5 topics with 2 checked gives 2 in 1..5, so enabled; with no topics the range
        // 1..0 is empty, so it stays disabled.
        _isButtonEnabled.value = checkedTopicsCount in minTopicsCount..maxTopicsCount
    }
}
