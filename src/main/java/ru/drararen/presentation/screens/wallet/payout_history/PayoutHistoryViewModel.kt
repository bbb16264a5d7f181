/*
 * Loads two separately paged lists from PayoutsRepository, the user's balance entries and payouts.
 * Each is exposed as LiveData holding a pair of the reported total amount and every item fetched
 * so far. Each list keeps its own loading flag, last loaded page and total page count. A request
 * is skipped while one is in flight or once the last page is reached. Both first pages are
 * requested on creation, and later pages when the fragment binds the last item, while failures
 * post an error message or the unauthorized flag.
 */
package ru.drararen.presentation.screens.wallet.payout_history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.Job

import ru.drararen.common.ResState
import ru.drararen.domain.model.BalanceEntry
import ru.drararen.domain.model.Payout
import ru.drararen.domain.repository.PayoutsRepository
import ru.drararen.presentation.base.BaseViewModel
import ru.drararen.utils.ext.orZero

class PayoutHistoryViewModel(
    private val payoutsRepository: PayoutsRepository,
): BaseViewModel() {
    companion object {
        /**
         * Number of items requested per page.
         */
        const val PAGE_LIMIT = 10
    }

    private var payoutsIsLoading = false
    private var payoutsPage = 0
    /**
     * Starts at 1 so that the first check, 0 >= 1, fails and page 1 is fetched.
     */
    private var payoutsPages = 1

    private var balanceEntriesIsLoading = false
    private var balanceEntriesPage = 0
    private var balanceEntriesPages = 1

    private val _payouts = MutableLiveData<Pair<Double, List<Payout>>>()
    val payouts: LiveData<Pair<Double, List<Payout>>> = _payouts

    private val _balanceEntries = MutableLiveData<Pair<Double, List<BalanceEntry>>>()
    val balanceEntries: LiveData<Pair<Double, List<BalanceEntry>>> = _balanceEntries

    init {
        getBalanceEntries()
        getPayouts()
    }

    fun getBalanceEntries(showProgress: Boolean = true): Job =
        launch {
            // For example, after a response with currentPage 3 and totalPages 3, the check 3 >= 3
            // blocks further calls. If pagination is missing, both values fall to zero and paging
            // stops as well.
            if (balanceEntriesIsLoading || balanceEntriesPage >= balanceEntriesPages) {
                return@launch
            }

            balanceEntriesIsLoading = true
            _showProgress.postValue(showProgress)
            val res = payoutsRepository.getUserBalanceEntries(page = balanceEntriesPage + 1, limit = PAGE_LIMIT)
            _showProgress.postValue(false)
            // The flag is cleared before the result is checked, so after an error the page counter
            // is unchanged and the next call retries the same page.
            balanceEntriesIsLoading = false

            when (val state = res.state) {
                is ResState.Success -> {
                    val data = res.data
                    balanceEntriesPage = data?.pagination?.currentPage.orZero()
                    balanceEntriesPages = data?.pagination?.totalPages.orZero()
                    // Appends the new page to the list currently held, so items build up across
                    // pages, while the total is replaced by the value from the latest response.
                    val newList = (balanceEntries.value?.second.orEmpty()).toMutableList().also { it.addAll(data?.balanceEntries.orEmpty()) }
                    _balanceEntries.postValue(Pair(data?.totalAmount.orZero(), newList))
                }
                is ResState.Error -> {
                    _isError.postValue(state.message)
                }
                is ResState.Unauthorized -> {
                    _isUnauthorized.postValue(true)
                }
            }
        }

    fun getPayouts(showProgress: Boolean = true): Job =
        launch {
            if (payoutsIsLoading || payoutsPage >= payoutsPages) {
                return@launch
            }

            payoutsIsLoading = true
            _showProgress.postValue(showProgress)
            // Uses the same paging scheme as getBalanceEntries but with its own counters and flag,
            // so a pending balance request does not block payouts.
            val res = payoutsRepository.getPayouts(page = payoutsPage + 1, limit = PAGE_LIMIT)
            _showProgress.postValue(false)
            payoutsIsLoading = false

            when (val state = res.state) {
                is ResState.Success -> {
                    val data = res.data
                    payoutsPage = data?.pagination?.currentPage.orZero()
                    payoutsPages = data?.pagination?.totalPages.orZero()
                    val newList = (payouts.value?.second.orEmpty()).toMutableList().also { it.addAll(data?.payouts.orEmpty()) }
                    _payouts.postValue(Pair(data?.totalAmount.orZero(), newList))
                }
                is ResState.Error -> {
                    _isError.postValue(state.message)
                }
                is ResState.Unauthorized -> {
                    _isUnauthorized.postValue(true)
                }
            }
        }
}
