/*
 * Holds the donation screen's state. On creation it loads the charitable foundation from
 * PayoutsRepository. Each new amount string is validated against Const.MIN_DONATE_AMOUNT, and
 * donate sends the parsed amount as a charity payout. Results are published through LiveData with
 * postValue, together with the progress, error and unauthorized streams from BaseViewModel.
 */
package ru.drararen.presentation.screens.wallet.donate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import ru.drararen.common.Const
import ru.drararen.common.ResState
import ru.drararen.domain.model.CharitableFoundation
import ru.drararen.domain.repository.PayoutsRepository
import ru.drararen.presentation.base.BaseViewModel
import ru.drararen.utils.ext.orZero
import java.util.Calendar

class DonateViewModel(
    private val payoutsRepository: PayoutsRepository
) : BaseViewModel() {
    /**
     * Raw text from the amount field; the setter stores it first so that validate reads the new
     * value.
     */
    var amount: String = ""
        set(value) {
            field = value
            validate()
        }
    private val _charitableFoundation = MutableLiveData<CharitableFoundation>()
    val charitableFoundation: LiveData<CharitableFoundation> = _charitableFoundation
    private val _isButtonEnabled = MutableLiveData<Boolean>()
    val isButtonEnabled: LiveData<Boolean> = _isButtonEnabled
    private val _isDonateSuccess = MutableLiveData<Boolean>()
    val isDonateSuccess: LiveData<Boolean> = _isDonateSuccess

    init {
        // Runs once per view model instance, so the foundation is fetched only on creation; a
        // Success with null data posts nothing and the card stays hidden.
        launch {
            _showProgress.postValue(true)
            val res = payoutsRepository.getCharitableFoundation()
            _showProgress.postValue(false)
            when(val state = res.state) {
                is ResState.Success -> res.data?.let { _charitableFoundation.postValue(it) }
                is ResState.Error -> _isError.postValue(state.message)
                is ResState.Unauthorized -> _isUnauthorized.postValue(true)
            }
        }
    }

    fun donate(): Job = launch {
        _showProgress.postValue(true)
        // Text that is not an integer, such as "12a" or a number too large for Int, gives null
        // from toIntOrNull and then goes through orZero before the payout call.
        val amount = amount.toIntOrNull().orZero()
        val res = payoutsRepository.charityPayout(amount)
        _showProgress.postValue(false)
        when(val state = res.state) {
            is ResState.Success -> {
                _isDonateSuccess.postValue(true)
                // Checked only after a successful payout; on the first payout the current time in
                // milliseconds is passed to setDateToShowRate.
                if (payoutsRepository.isFirstPayout()) {
                    payoutsRepository.setDateToShowRate(Calendar.getInstance().timeInMillis)
                }
            }
            is ResState.Error -> _isError.postValue(state.message)
            is ResState.Unauthorized -> _isUnauthorized.postValue(true)
        }
    }

    private fun validate() {
        // Blank text such as "  " fails at once; otherwise the parsed integer must reach the
        // minimum, so "abc" is rejected the same way as a number that is too small.
        val isEnabled = amount.isNotBlank() && amount.toIntOrNull().orZero() >= Const.MIN_DONATE_AMOUNT
        _isButtonEnabled.postValue(isEnabled)
    }
}
