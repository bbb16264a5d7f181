/*
 * Decides whether a card was really added by comparing the card count after a reload with the
 * count cached when the view model was built. It reports that decision once through a single-shot
 * event. Progress, errors and unauthorized results go through the base class's LiveData.
 */
package ru.drararen.presentation.screens.wallet.card.add_card

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import ru.drararen.common.ResState
import ru.drararen.domain.repository.MainRepository
import ru.drararen.domain.repository.PayoutsRepository
import ru.drararen.presentation.base.BaseViewModel
import ru.drararen.presentation.base.SingleLiveEvent
import ru.drararen.utils.ext.orZero

class AddCardViewModel(
    mainRepository: MainRepository,
    private val payoutsRepository: PayoutsRepository
) : BaseViewModel() {

    val userId: LiveData<Int> = mainRepository.profile.map { it.user.id.orZero() }
    /**
     * Read once at construction from the cached list; a null list counts as zero.
     */
    private val initCardCount = payoutsRepository.cards.value?.size.orZero()

    private val _cardAdded = SingleLiveEvent<Boolean>()
    val cardAdded: LiveData<Boolean> = _cardAdded

    fun getCards() = launch {
        _showProgress.postValue(true)
        // Pauses one second before the request, so progress stays shown at least that long.
        delay(1000)
        val data = payoutsRepository.getCards()
        _showProgress.postValue(false)
        when (data.state) {
            is ResState.Success -> {
                // For example, 2 cards before and 3 after posts true, while 2 and 2 posts false.
                _cardAdded.postValue(initCardCount < data.data?.size.orZero())
            }
            is ResState.Error -> _isError.postValue(data.state.message)
            is ResState.Unauthorized -> _isUnauthorized.postValue(true)
        }
    }
}
