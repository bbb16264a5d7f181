/*
 * Holds the delete-profile form state and sends it to MainRepository. Setting reason or comment
 * re-runs validate, which posts whether deletion may proceed, and deleteProfile reports failures
 * through the base error and unauthorized LiveData.
 */
package ru.drararen.presentation.screens.profile.delete_profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import ru.drararen.common.ResState
import ru.drararen.domain.repository.MainRepository
import ru.drararen.domain.repository.PayoutsRepository
import ru.drararen.presentation.base.BaseViewModel

class DeleteProfileViewModel(
    private val mainRepository: MainRepository,
    payoutsRepository: PayoutsRepository
) : BaseViewModel() {

    val balance = payoutsRepository.balance

    /**
     * Clears comment on every change, so callers must set reason before comment.
     */
    var reason: String = ""
        set(value) {
            field = value
            comment = ""
            validate()
        }

    var comment: String = ""
        set(value) {
            field = value
            validate()
        }

    private var otherFlag: String = ""

    private val _isButtonEnabled = MutableLiveData<Boolean>()
    val isButtonEnabled: LiveData<Boolean> = _isButtonEnabled

    fun setOtherFlag(flag: String) {
        otherFlag = flag
    }

    /**
     * With reason equal to otherFlag and a blank comment, the result is false; any other non-blank
     * reason gives true whatever the comment holds.
     */
    private fun validate() {
        _isButtonEnabled.postValue(
            (reason == otherFlag && comment.isNotBlank()) ||
                (reason != otherFlag && reason.isNotBlank())
        )
    }

    fun deleteProfile(): Job =
        launch {
            // Success posts nothing here.
            mainRepository.deleteProfile(reason, comment).also { res ->
                when (res.state) {
                    is ResState.Error -> _isError.postValue(res.state.message)
                    is ResState.Unauthorized -> _isUnauthorized.postValue(true)
                    is ResState.Success -> Unit
                }
            }
        }

}
