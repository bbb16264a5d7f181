/*
 * Drives a phone payout form: setting amount or phone revalidates the input, updates the button
 * state and schedules a debounced fee request, and phone edits also filter the saved numbers
 * loaded in init into suggestions. phonePayout submits the payout and, on success, passes its id
 * to a timer that polls the status every REQUEST_RATE ms until a final state, an error or the
 * iteration limit, then posts the payout. Error messages containing any flag set through
 * setServerAmountErrorFlags become an amount error instead of a general one. Every result reaches
 * the UI through posted LiveData values.
 */
package ru.drararen.presentation.screens.wallet.phone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

import ru.drararen.common.Const
import ru.drararen.common.ResState
import ru.drararen.domain.model.Fee
import ru.drararen.domain.model.Payout
import ru.drararen.domain.model.PayoutState
import ru.drararen.domain.repository.PayoutsRepository
import ru.drararen.presentation.base.BaseViewModel
import ru.drararen.presentation.base.SingleLiveEvent
import ru.drararen.utils.ext.orZero

class PhonePayoutViewModel(private val payoutsRepository: PayoutsRepository) : BaseViewModel() {
    private val _fee = MutableLiveData<Fee>()
    val fee: LiveData<Fee> = _fee

    private val _isButtonEnabled = MutableLiveData<Boolean>()
    val isButtonEnabled: LiveData<Boolean> = _isButtonEnabled

    private val _amountError = MutableLiveData<Boolean>()
    val amountError: LiveData<Boolean> = _amountError

    private val _amountServerError = SingleLiveEvent<Boolean>()
    val amountServerError: LiveData<Boolean> = _amountServerError

    private val _payout = MutableLiveData<Payout>()
    val payout: LiveData<Payout> = _payout

    var amount: String = ""
        set(value) {
            field = value
            valid()
            requestFee()
            // The amount is compared with Const.MIN_PAYOUT_AMOUNT after a null from toIntOrNull
            // has gone through orZero.
            _amountError.postValue(field.toIntOrNull().orZero() < Const.MIN_PAYOUT_AMOUNT)
        }

    var phone: String = ""
        set(value) {
            // Keeps only '+' and digits, so "+7 (912) 345-67-89" is stored as "+79123456789", the
            // 12 characters that valid() requires.
            field = value.replace(Regex(pattern = "[^+0-9]"), replacement = "")
            getSuggestions(field)
            valid()
            requestFee()
        }

    private val _suggestions = MutableLiveData<List<String>>()
    val suggestions: LiveData<List<String>> = _suggestions

    private var phones = listOf<String>()
    private var serverAmountErrorFlags = listOf<String>()

    /**
     * Shared by every requestFee coroutine, so only one debounce wait is pending at a time.
     */
    private var amountInputting = false

    init {
        launch {
            payoutsRepository.getPayoutPhone().run {
                if (this.state is ResState.Success) {
                    // Until this load succeeds, phones stays empty and getSuggestions yields no
                    // matches.
                    phones = this.data?.map { it.number } ?: listOf()
                }
            }
        }
    }

    fun setServerAmountErrorFlags(values: List<String>) {
        serverAmountErrorFlags = values
    }

    private fun valid(): Boolean {
        // Both amount and phone are read here, so either setter can enable or disable the button.
        val valid = amount.isNotBlank() && amount.toIntOrNull().orZero() >= Const.MIN_PAYOUT_AMOUNT && phone.length == 12
        _isButtonEnabled.postValue(valid)
        return valid
    }

    // Waits for the input to settle before requesting the fee; calls made meanwhile are skipped
    private fun requestFee() = launch {
        // The waiting coroutine reads amount and phone only after the delay, so the fee is
        // computed from values as they stand when the wait ends.
        if (amountInputting) return@launch
        amountInputting = true
        delay(1500)
        amountInputting = false

        // Input is re-checked after the wait, so no fee is requested if the latest edits made the
        // form invalid.
        if (!valid()) return@launch
        _showProgress.postValue(true)
        val result = payoutsRepository.getPhoneFee(amount.toIntOrNull().orZero())
        _showProgress.postValue(false)
        when (result.state) {
            is ResState.Success -> {
                result.data?.let {
                    _fee.postValue(it)
                }
            }
            is ResState.Error -> _isError.postValue(result.state.message)
            is ResState.Unauthorized -> _isUnauthorized.postValue(true)
        }
    }

    fun phonePayout() = launch {
        _showProgress.postValue(true)
        // On success progress stays shown here; the polling in getPayoutStatus hides it when it
        // stops.
        val result = payoutsRepository.phonePayout(phone, amount.toIntOrNull().orZero())
        when (result.state) {
            is ResState.Success -> {
                result.data?.let {
                    getPayoutStatus(it.id)
                }
            }
            is ResState.Error -> {
                _showProgress.postValue(false)
                // Each flag is matched as a substring of the server message; with no flags set,
                // this falls through to the general error.
                if (serverAmountErrorFlags.any { result.state.message.contains(it) }) {
                    _amountServerError.postValue(true)
                    return@launch
                }
                _isError.postValue(result.state.message)
            }
            is ResState.Unauthorized -> {
                _showProgress.postValue(false)
                _isUnauthorized.postValue(true)
            }
        }
    }

    // Polls the payout status until it is final or the iteration limit is reached
    private fun getPayoutStatus(payoutId: Int) {
        // Timer ticks run on the timer's thread and each one launches its own coroutine, so a tick
        // does not wait for the previous status request.
        val timer = Timer()
        var iteration = 0
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                launch {
                    val result = payoutsRepository.getPayoutStatus(payoutId)

                    when (result.state) {
                        is ResState.Success -> {
                            when (result.data?.state) {
                                PayoutState.COMPLETED -> {
                                    timer.cancel()
                                    // On completion of the first payout, the current time in
                                    // milliseconds is stored through setDateToShowRate.
                                    if (payoutsRepository.isFirstPayout()) payoutsRepository.setDateToShowRate(Calendar.getInstance().timeInMillis)
                                    _showProgress.postValue(false)
                                    result.data?.let {
                                        _payout.postValue(it)
                                    }
                                }
                                PayoutState.REJECTED -> {
                                    timer.cancel()
                                    _showProgress.postValue(false)
                                    result.data?.let {
                                        _payout.postValue(it)
                                    }
                                }
                                PayoutState.IN_PROGRESS -> {
                                    // With ITERATION_COUNT 5, the first five IN_PROGRESS answers
                                    // raise iteration from 0 to 5, and the sixth, at the tick 25 s
                                    // after the start, stops polling and posts the still-pending
                                    // payout.
                                    if (iteration != ITERATION_COUNT) iteration++
                                    else {
                                        timer.cancel()
                                        _showProgress.postValue(false)
                                        result.data?.let {
                                            _payout.postValue(it)
                                        }
                                    }
                                }
                                else -> return@launch
                            }
                        }
                        is ResState.Error -> {
                            // A single failed status request ends polling as well.
                            timer.cancel()
                            _showProgress.postValue(false)
                            if (serverAmountErrorFlags.any { result.state.message.contains(it) }) {
                                _amountServerError.postValue(true)
                                return@launch
                            }
                            _isError.postValue(result.state.message)
                        }
                        is ResState.Unauthorized -> {
                            timer.cancel()
                            _showProgress.postValue(false)
                            _isUnauthorized.postValue(true)
                        }
                    }
                }
            }
        }, 0, REQUEST_RATE.toLong())
    }

    private fun getSuggestions(phone: String) {
        _suggestions.postValue(
            if (phone.length in 2..11) {
                phones.filter { it.startsWith(phone) }
            } else listOf()
        )
    }

    companion object {
        /**
         * Used by getPayoutStatus: the number of IN_PROGRESS answers tolerated and the polling
         * period in milliseconds.
         */
        const val ITERATION_COUNT = 5
        const val REQUEST_RATE = 5000
    }
}
