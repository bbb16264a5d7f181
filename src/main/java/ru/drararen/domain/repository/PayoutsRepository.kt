/*
 * Declares balance and payout access. Suspend methods fetch the balance, paged balance entries and
 * payouts, quote fees, create phone, card or charity payouts and poll a payout's status, all
 * wrapped in Res. LiveData exposes cards, the balance and the selected card. Synchronous methods
 * keep local values: the rate-prompt date and a first-payout flag.
 */
package ru.drararen.domain.repository

import androidx.lifecycle.LiveData
import ru.drararen.common.Res
import ru.drararen.domain.model.Balance
import ru.drararen.domain.model.BalanceEntries
import ru.drararen.domain.model.Card
import ru.drararen.domain.model.CharitableFoundation
import ru.drararen.domain.model.Fee
import ru.drararen.domain.model.Payout
import ru.drararen.domain.model.PayoutPhone
import ru.drararen.domain.model.Payouts

interface PayoutsRepository {
	suspend fun getBalance(): Res<Balance>
	suspend fun getUserBalanceEntries(
		page: Int,
		limit: Int
	): Res<BalanceEntries>

	suspend fun getPayouts(
		page: Int,
		limit: Int
	): Res<Payouts>

	/**
	 * Fee quotes take the same Int amount as the matching payout call, so a fee can be shown
	 * before phonePayout or cardPayout is called.
	 */
	suspend fun getPhoneFee(amount: Int): Res<Fee>
	suspend fun getCardFee(amount: Int): Res<Fee>
	suspend fun phonePayout(phone: String, amount: Int): Res<Payout>
	suspend fun cardPayout(cardId: Int, amount: Int): Res<Payout>
	suspend fun getCards(): Res<List<Card>>
	suspend fun getCharitableFoundation(): Res<CharitableFoundation>
	suspend fun charityPayout(amount: Int): Res<Payout>
	/**
	 * The payout inside the result is nullable, so a status check can succeed without returning a
	 * payout.
	 */
	suspend fun getPayoutStatus(payoutId: Int): Res<Payout?>
	suspend fun getPayoutPhone(): Res<List<PayoutPhone>>

	val cards: LiveData<List<Card>>
	val balance: LiveData<Balance>
	/**
	 * Accepts null, which is why getSelectedCard exposes Card? rather than Card.
	 */
	fun selectCard(card: Card?)
	fun getSelectedCard(): LiveData<Card?>
	fun setDateToShowRate(date: Long)
	fun getDateToShowRate(): Long

	fun setFirstPayout(value: Boolean)
	fun isFirstPayout(): Boolean

}
