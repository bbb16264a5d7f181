/*
 * Gives the card picker the repository's card list and sends the picked card to the repository.
 * Nothing is stored in the view model itself.
 */
package ru.drararen.presentation.screens.wallet.card.select

import androidx.lifecycle.LiveData
import ru.drararen.domain.model.Card
import ru.drararen.domain.repository.PayoutsRepository
import ru.drararen.presentation.base.BaseViewModel

class SelectCardViewModel(private val payoutsRepository: PayoutsRepository): BaseViewModel() {

    /**
     * This is the repository's LiveData itself, taken once when the view model is built.
     */
    val cards: LiveData<List<Card>> = payoutsRepository.cards

    fun selectCard(card: Card) {
        payoutsRepository.selectCard(card)
    }
}
