/*
 * Exposes the repository's balance and card list as LiveData and triggers their reload. getData
 * starts two separate coroutines, so cards and balance load concurrently.
 */
package ru.drararen.presentation.screens.wallet.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import ru.drararen.domain.model.Balance
import ru.drararen.domain.repository.PayoutsRepository
import ru.drararen.presentation.base.BaseViewModel
import ru.drararen.presentation.base.SingleLiveEvent

class WalletViewModel(private val payoutsRepository: PayoutsRepository) : BaseViewModel() {

    val balance: LiveData<Balance> = payoutsRepository.balance

    /**
     * True when the card list is non-empty; an empty list maps to false.
     */
    val haveCards: LiveData<Boolean> = payoutsRepository.cards.map { it.isNotEmpty() }

    private val _refreshingData = SingleLiveEvent<Boolean>()
    val refreshingData: LiveData<Boolean> = _refreshingData

    fun getData() {
        launch {
            payoutsRepository.getCards()
        }
        launch {
            payoutsRepository.getBalance()
            // Only the balance request clears the refreshing flag, whether or not the cards
            // request has finished.
            _refreshingData.postValue(false)
        }
    }
}
