/*
 * Keeps the list of interview completion times for this registration step, allows one checked
 * item, and submits the choice. durationList merges two sources: the profile's
 * interviewCompletionTimes and the local edits that updateDurationList posts to _durationList.
 * Each update reruns validate, which drives isButtonEnabled. saveAdditionalData writes the checked
 * id into the injected AdditionalData and sends it to completeUserRegistration. It then reports
 * the outcome through the progress, success, error or unauthorized LiveData.
 */
package ru.drararen.presentation.screens.complete_registration.duration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import ru.drararen.common.ResState
import ru.drararen.domain.model.AdditionalData
import ru.drararen.domain.model.ConstantItem
import ru.drararen.domain.repository.MainRepository
import ru.drararen.presentation.base.BaseViewModel
import ru.drararen.utils.ext.orZero

class DurationViewModel(
    private val mainRepository: MainRepository,
    private val additionalData: AdditionalData,
) : BaseViewModel() {

    private val _durationList: MutableLiveData<List<ConstantItem>> = MutableLiveData()
    val durationList: MediatorLiveData<List<ConstantItem>> = MediatorLiveData()

    private val _isSaveSuccess: MutableLiveData<Boolean> = MutableLiveData()
    val isSaveSuccess: LiveData<Boolean> = _isSaveSuccess

    private val _isButtonEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val isButtonEnabled: LiveData<Boolean> = _isButtonEnabled

    init {
        durationList.addSource(mainRepository.profile) {
            durationList.value = it.interviewCompletionTimes
            validate()
        }

        durationList.addSource(_durationList) {
            durationList.value = it
            validate()
        }
    }

    /**
     * Changes the injected AdditionalData in place, taking the id of the first checked item, and
     * returns that same instance.
     */
    private fun getAdditionalData(): AdditionalData {
        additionalData.preferredInterviewCompletionTime =
            durationList.value?.find { it.isChecked }?.id.orEmpty()
        return additionalData
    }

    private fun validate() {
        _isButtonEnabled.postValue(
            durationList.value?.count { it.isChecked }.orZero() == 1
        )
    }

    /**
     * apply changes the flags on the existing item objects so that only the item with the matching
     * id stays checked. For ids a, b, c and a click on b, only b ends up checked, the count is 1
     * and the button enables.
     */
    fun updateDurationList(item: ConstantItem) {
        _durationList.postValue(
            durationList.value?.map { it.apply { isChecked = it.id == item.id } }
        )
    }

    fun saveAdditionalData(): Job = launch {
        _showProgress.postValue(true)
        val result = mainRepository.completeUserRegistration(getAdditionalData())
        _showProgress.postValue(false)
        when (val state = result.state) {
            is ResState.Success -> _isSaveSuccess.postValue(true)
            is ResState.Error -> _isError.postValue(state.message)
            is ResState.Unauthorized -> _isUnauthorized.postValue(true)
        }
    }
}
