/*
 * Implements the payouts repository, where each server call goes through runRequest from
 * BaseRepositoryImpl with an Api lambda and a mapper to a domain model. Balance and cards are also
 * kept in LiveData and refreshed only by the success callbacks of getBalance and getCards, while
 * the selected card is set locally through selectCard. The show-rate date and the first-payout
 * flag are read and written through Prefs without any network call. The charity, card and phone
 * payouts and the status lookup all map the response's payout field to a Payout, and the two fee
 * lookups map the whole response to a Fee.
 */
package ru.drararen.data.repository_impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.drararen.common.Res
import ru.drararen.data.Api
import ru.drararen.data.dto.toBalance
import ru.drararen.data.dto.toBalanceEntries
import ru.drararen.data.dto.toCardList
import ru.drararen.data.dto.toCharitableFoundation
import ru.drararen.data.dto.toFee
import ru.drararen.data.dto.toPayoutPhoneList
import ru.drararen.data.dto.toPayout
import ru.drararen.data.dto.toPayouts
import ru.drararen.domain.Prefs
import ru.drararen.domain.model.Balance
import ru.drararen.domain.model.BalanceEntries
import ru.drararen.domain.model.Card
import ru.drararen.domain.model.CharitableFoundation
import ru.drararen.domain.model.Fee
import ru.drararen.domain.model.Payout
import ru.drararen.domain.model.PayoutPhone
import ru.drararen.domain.model.Payouts
import ru.drararen.domain.repository.PayoutsRepository

class PayoutsRepositoryImpl(
    private val api: Api,
    private var prefs: Prefs
) : BaseRepositoryImpl(), PayoutsRepository {

    /**
     * Holds no value until getBalance first succeeds, so observers receive nothing before then.
     */
    private val _balance: MutableLiveData<Balance> = MutableLiveData()
    override val balance: LiveData<Balance> = _balance

    private val _cards: MutableLiveData<List<Card>> = MutableLiveData()
    override val cards: LiveData<List<Card>> = _cards

    /**
     * Held only in memory, and refreshing cards does not change it.
     */
    private val _selectedCard: MutableLiveData<Card?> = MutableLiveData()
    override fun getSelectedCard(): LiveData<Card?> = _selectedCard

    /**
     * null clears the selection, and the posted value reaches observers later on the main thread.
     */
    override fun selectCard(card: Card?) {
        _selectedCard.postValue(card)
    }

    override fun setDateToShowRate(date: Long) {
        prefs.dateToShowRate = date
    }

    override fun getDateToShowRate() = prefs.dateToShowRate

    override fun setFirstPayout(value: Boolean) {
        prefs.isFirstPayout = value
    }

    override fun isFirstPayout() = prefs.isFirstPayout

    /**
     * toBalance is called on a balance field that may be null, so that extension decides how a
     * missing balance maps; the result then replaces balance for observers.
     */
    override suspend fun getBalance(): Res<Balance> {
        return runRequest(
            apiCall = { api.getUserBalanceAsync() },
            mapper = { dto ->
                dto?.balance.toBalance()
            },
            doOnSuccess = { balance ->
                _balance.postValue(balance)
            }
        )
    }

    override suspend fun getPayouts(page: Int, limit: Int): Res<Payouts> {
        return runRequest(
            apiCall = { api.getPayoutsAsync(page, limit) },
            mapper = { dto -> dto.toPayouts() }
        )
    }

    override suspend fun getUserBalanceEntries(page: Int, limit: Int): Res<BalanceEntries> {
        return runRequest(
            apiCall = { api.getUserBalanceEntriesAsync(page, limit) },
            mapper = { dto -> dto.toBalanceEntries() }
        )
    }

    /**
     * As with the balance, the foundation field may be null when it reaches
     * toCharitableFoundation.
     */
    override suspend fun getCharitableFoundation(): Res<CharitableFoundation> {
        return runRequest(
            apiCall = { api.getCharitableFoundationAsync() },
            mapper = { dto ->
                dto?.charitableFoundationDto.toCharitableFoundation()
            }
        )
    }

    /**
     * Uses the same mapping as cardPayout, phonePayout and getPayoutStatus: the payout field is
     * passed to toPayout, possibly as null.
     */
    override suspend fun charityPayout(amount: Int): Res<Payout> {
        return runRequest(
            apiCall = { api.charityPayoutAsync(amount) },
            mapper = { dto ->
                dto?.payout.toPayout()
            }
        )
    }

    /**
     * The cards field is passed to toCardList even when null, and the mapped list then replaces
     * cards, while selectedCard keeps its current value.
     */
    override suspend fun getCards(): Res<List<Card>> {
        return runRequest(
            apiCall = { api.getCardsAsync() },
            mapper = { dto ->
                dto?.cards.toCardList()
            },
            doOnSuccess = { cards ->
                _cards.postValue(cards)
            }
        )
    }

    /**
     * Unlike the payout methods, the whole response goes to toFee without a safe call.
     */
    override suspend fun getCardFee(amount: Int): Res<Fee> {
        return runRequest(
            apiCall = { api.getCardFeeAsync(amount) },
            mapper = { dto -> dto.toFee() }
        )
    }

    override suspend fun cardPayout(cardId: Int, amount: Int): Res<Payout> {
        return runRequest(
            apiCall = { api.cardPayoutAsync(cardId, amount) },
            mapper = { dto -> dto?.payout.toPayout() }
        )
    }

    /**
     * Fetches the current state of one payout on each call; nothing here polls for it or caches
     * it.
     */
    override suspend fun getPayoutStatus(payoutId: Int): Res<Payout> {
        return runRequest(
            apiCall = { api.getPayoutStatusAsync(payoutId) },
            mapper = { dto -> dto?.payout.toPayout() }
        )
    }

    override suspend fun getPhoneFee(amount: Int): Res<Fee> {
        return runRequest(
            apiCall = { api.getPhoneFeeAsync(amount) },
            mapper = { dto -> dto.toFee() }
        )
    }

    override suspend fun phonePayout(phone: String, amount: Int): Res<Payout> {
        return runRequest(
            apiCall = { api.phonePayoutAsync(phone, amount) },
            mapper = { dto ->
                dto?.payout.toPayout()
            }
        )
    }

    /**
     * The mapped phone list is only returned and is not kept in LiveData, unlike cards.
     */
    override suspend fun getPayoutPhone(): Res<List<PayoutPhone>> {
        return runRequest(
            apiCall = { api.getPhonesAsync() },
            mapper = { dto ->
                dto?.payoutPhones.toPayoutPhoneList()
            }
        )
    }
}
