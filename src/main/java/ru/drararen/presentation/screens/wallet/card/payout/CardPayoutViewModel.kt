/*
 * Drives a card payout screen: it holds the entered amount and chosen card, keeps the submit
 * button state and an amount error in step with them, fetches the fee after a pause, then submits
 * the payout and polls its status. Setting either property reruns valid() and loadFee().
 * cardPayout() sends the request and, on success, hands the new payout id to getPayoutStatus(),
 * which asks for the status on a Timer until a final answer arrives. serverAmountErrorFlags should
 * be set before a payout is sent, since both the submit and polling error paths use it to pick
 * which LiveData gets the error.
 */
package ru.drararen.presentation.screens.wallet.card.payout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import ru.drararen.common.Const
import ru.drararen.common.ResState
import ru.drararen.domain.model.Card
import ru.drararen.domain.model.Fee
import ru.drararen.domain.model.Payout
import ru.drararen.domain.model.PayoutState
import ru.drararen.domain.repository.PayoutsRepository
import ru.drararen.presentation.base.BaseViewModel
import ru.drararen.presentation.base.SingleLiveEvent
import ru.drararen.utils.ext.orZero

class CardPayoutViewModel(private val payoutsRepository: PayoutsRepository) : BaseViewModel() {
    val cards: LiveData<List<Card>> = payoutsRepository.cards

    var amount: String = ""
        set(value) {
            field = value
            valid()
            loadFee()
            // toIntOrNull gives null for non-numeric text, and orZero is applied before the
            // minimum check, so such input flags an amount error.
            _amountError.postValue(value.toIntOrNull().orZero() < Const.MIN_PAYOUT_AMOUNT)
        }

    /**
     * Read once, at construction: if the cards LiveData has no value yet, this starts null and the
     * button stays disabled until a card is assigned.
     */
    var card: Card? = cards.value?.firstOrNull()
        set(value) {
            field = value
            valid()
            loadFee()
        }

    val selectedCard = payoutsRepository.getSelectedCard()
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

    private var amountInputting = false

    /**
     * Substrings to look for in a server error message; a match routes the error to
     * amountServerError instead of isError, and an empty list sends every error to isError.
     */
    private var serverAmountErrorFlags: List<String> = emptyList()

    fun setServerAmountErrorFlags(values: List<String>) {
        serverAmountErrorFlags = values
    }

    /**
     * Posts the button state as a side effect as well as returning it, so every caller refreshes
     * the button.
     */
    private fun valid(): Boolean {
        val result = amount.isNotBlank() && amount.toIntOrNull().orZero() >= Const.MIN_PAYOUT_AMOUNT && card != null
        _isButtonEnabled.postValue(result)
        return result
    }

    // While a delayed request is pending, further calls are ignored; the fee is then
    // requested for the amount current at that moment.
    private fun loadFee(): Job = launch {
        if (amountInputting) return@launch
        amountInputting = true
        delay(1500)
        amountInputting = false
        // Checked again after the pause because the amount or card may have changed meanwhile; an
        // invalid state skips the fee request.
        if (!valid()) return@launch

        _showProgress.postValue(true)
        val res = payoutsRepository.getCardFee(amount.toIntOrNull().orZero())
        _showProgress.postValue(false)
        when (res.state) {
            is ResState.Success -> res.data?.let { _fee.postValue(it) }
            is ResState.Error -> _isError.postValue(res.state.message)
            is ResState.Unauthorized -> _isUnauthorized.postValue(true)
        }
    }

    /**
     * Progress is turned off here only on failure; on success it stays on until polling reaches an
     * end state.
     */
    fun cardPayout(): Job = launch {
        _showProgress.postValue(true)
        // A missing card id and an unparsable amount both go through orZero before the request.
        val res = payoutsRepository.cardPayout(card?.id.orZero(), amount.toIntOrNull().orZero())
        when (res.state) {
            is ResState.Success -> {
                res.data?.let { getPayoutStatus(it.id) }
            }
            is ResState.Error -> {
                _showProgress.postValue(false)
                if (serverAmountErrorFlags.any { res.state.message.contains(it) }) {
                    _amountServerError.postValue(true)
                    return@launch
                }
                _isError.postValue(res.state.message)
            }
            is ResState.Unauthorized -> {
                _showProgress.postValue(false)
                _isUnauthorized.postValue(true)
            }
        }
    }

    // Polls the payout status until it is final or the attempt limit is reached.
    private fun getPayoutStatus(payoutId: Int) {
        // One Timer per payout; each tick starts a new coroutine for the status request, and every
        // end branch cancels the timer.
        val timer = Timer()
        var iteration = 0
        timer.scheduleAtFixedRate(
            object : TimerTask() {
                override fun run() {
                    launch {
                        val res = payoutsRepository.getPayoutStatus(payoutId)
                        when (res.state) {
                            is ResState.Success -> {
                                res.data?.let {
                                    when (it.state) {
                                        PayoutState.COMPLETED -> {
                                            timer.cancel()
                                            // The rate-prompt date, current time in milliseconds,
                                            // is saved only when the repository reports this as
                                            // the first payout.
                                            if (payoutsRepository.isFirstPayout()) {
                                                payoutsRepository.setDateToShowRate(Calendar.getInstance().timeInMillis)
                                            }
                                            // Every end branch clears the selected card in the
                                            // repository, so the next payout starts without a
                                            // preselected card.
                                            payoutsRepository.selectCard(null)
                                            _showProgress.postValue(false)
                                            _payout.postValue(it)
                                        }
                                        PayoutState.REJECTED -> {
                                            timer.cancel()
                                            payoutsRepository.selectCard(null)
                                            _showProgress.postValue(false)
                                            _payout.postValue(it)
                                        }
                                        PayoutState.IN_PROGRESS -> {
                                            // The first tick runs at once and iteration starts at
                                            // 0, so five IN_PROGRESS answers raise it to 5; the
                                            // sixth, about 25 seconds in at 5000 ms per tick, ends
                                            // polling and posts the payout still in progress.
                                            if (iteration == ITERATION_COUNT) {
                                                timer.cancel()
                                                payoutsRepository.selectCard(null)
                                                _showProgress.postValue(false)
                                                _payout.postValue(it)
                                            } else {
                                                iteration += 1
                                            }
                                        }
                                    }
                                }
                            }
                            is ResState.Error -> {
                                timer.cancel()
                                payoutsRepository.selectCard(null)
                                _showProgress.postValue(false)
                                // Same message matching as in cardPayout, applied to a failed
                                // status request.
                                if (serverAmountErrorFlags.any { res.state.message.contains(it) }) {
                                    _amountServerError.postValue(true)
                                    return@launch
                                }
                                _isError.postValue(res.state.message)
                            }
                            is ResState.Unauthorized ->{
                                timer.cancel()
                                payoutsRepository.selectCard(null)
                                _showProgress.postValue(false)
                                _isUnauthorized.postValue(true)
                            }
                        }
                    }
                }
            },
            0,
            REQUEST_RATE.toLong()
        )
    }

    companion object {
        /**
         * Number of IN_PROGRESS answers tolerated before polling stops; REQUEST_RATE below is the
         * polling period in milliseconds.
         */
        const val ITERATION_COUNT = 5
        const val REQUEST_RATE = 5000
    }
}
